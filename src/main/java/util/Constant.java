package util;

import com.zentetec.freebookstore.App;

import java.io.File;

public class Constant {
    /**
     * Folder of the downloaded chapters: one folder per book, one "<title>.tnb" file per chapter.
     */
    public static final String BOOK_CACHE_PATH = App.getInstance().getFilesDir() + File.separator
            + "cache" + File.separator;
}
