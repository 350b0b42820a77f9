package data;

/**
 * The outcome of downloading a book: how many chapters were stored.
 */
public class DownloadResult {
    private final int chapters;

    public DownloadResult(int chapters) {
        this.chapters = chapters;
    }

    public int getChapters() {
        return chapters;
    }
}
