package event;

/** The outcome of a request to download the book bookId. */
public class DownloadEvent {
    public boolean success;
    public String bookId;

    public DownloadEvent(boolean success, String bookId) {
        this.success = success;
        this.bookId = bookId;
    }
}
