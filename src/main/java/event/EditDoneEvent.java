package event;

/** Asks the shelf to leave edit mode. */
public class EditDoneEvent {
}
