package app.core.common.event;

/** The street list loaded when a screen opens. */
public class StreetListEvent extends BaseStreetListEvent {
}
