package event;

/** The shelf entered (enabled) or left selection (edit) mode. */
public class SelectModeEvent {
    public boolean enabled;

    public SelectModeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
