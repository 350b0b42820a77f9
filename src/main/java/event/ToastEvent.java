package event;

/** A message for the shelf to show as a toast. */
public class ToastEvent {
    public String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
