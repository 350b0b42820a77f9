/*
 * Singleton that serves the chapter list through ChapterApi and the typed-text suggestions from
 * the server's keyword request.
 */
package app.remote;

import com.zentetec.freebookstore.common.model.bean.FbKeyWord;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;

import java.util.List;

import io.reactivex.Single;

public class BookRepository {
    private static final BookRepository instance = new BookRepository();

    public static BookRepository getInstance() {
        return instance;
    }

    /**
     * The same request as ChapterApi.getBookChapters.
     */
    public Single<List<BookChapterBean>> getBookChapters(String bookId) {
        return ChapterApi.getInstance().getBookChapters(bookId);
    }

    /**
     * Search words suggested for what is typed.
     */
    public Single<List<FbKeyWord.SearchKeywordInfo>> getSearchKeywords(String keyword) {
        // Unwraps the FbKeyWord answer to its data list, so callers get the suggestions alone.
        return RemoteRepository.api().getSearchKeywords(keyword).map(FbKeyWord::getData);
    }
}
