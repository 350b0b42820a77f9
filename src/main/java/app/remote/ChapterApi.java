/*
 * Eager singleton whose two calls go straight to the server requests; BookCache.download uses
 * both, first the list and then each missing chapter's text.
 */
package app.remote;

import com.zentetec.freebookstore.common.model.bean.FbChapterInfoBean;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;

import java.util.List;

import io.reactivex.Single;

/**
 * A book's chapter list and the text of its chapters.
 */
public class ChapterApi {
    private static final ChapterApi instance = new ChapterApi();

    public static ChapterApi getInstance() {
        return instance;
    }

    /**
     * api() is asked on each call, so a changed server setting applies to the next request.
     */
    public Single<List<BookChapterBean>> getBookChapters(String bookId) {
        return RemoteRepository.api().getBookChapters(bookId);
    }

    public Single<FbChapterInfoBean> getChapterInfo(String bookId, String link) {
        return RemoteRepository.api().getChapterInfo(bookId, link);
    }
}
