package event;

/** Select or unselect every book on the shelf. */
public class SelectAllEvent {
    public boolean selected;

    public SelectAllEvent(boolean selected) {
        this.selected = selected;
    }
}
