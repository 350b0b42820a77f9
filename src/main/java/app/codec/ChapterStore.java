package app.codec;

import java.io.File;

import util.Constant;

/**
 * Tells whether a chapter's text is already stored on the device.
 */
public class ChapterStore {

    public static boolean hasChapterFile(String bookId, String title) {
        return new File(Constant.BOOK_CACHE_PATH + bookId + File.separator + title + ".tnb").exists();
    }

    public static boolean hasChapter(String bookId, String title) {
        return hasChapterFile(bookId, title);
    }
}
