package event;

/** Posted when the main screen switches its bottom tab. */
public class TabSwitchEvent {
}
