package app.core.common.event;

/** The street list of a keyword search. */
public class SearchStreetListEvent extends BaseStreetListEvent {
}
