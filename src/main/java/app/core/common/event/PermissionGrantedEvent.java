package app.core.common.event;

/** The location permission was granted. */
public class PermissionGrantedEvent {
}
