/*
 * Wraps BookApi for the screens: most methods send one request and map the answer object to the
 * list inside it. The BookApi is shared in static fields and rebuilt by api() when the server
 * setting changes, so every method picks up a new server on its next call. The one per-instance
 * state is the hot-word batch counter.
 */
package app.remote;

import com.zentetec.freebookstore.common.model.bean.FbHotComment;
import com.zentetec.freebookstore.common.model.bean.FbKeyWord;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbAuthorBooks;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookInfo;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbCategoryList;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbDiscover;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRank;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbRankList;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbSearchBook;

import java.util.List;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The book server's answers, unwrapped to what the screens show. The server's address is the
 * system property "freebookstore.server", by default this machine.
 */
public class RemoteRepository {
    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static RemoteRepository instance;
    /**
     * The base URL the current api was built for; null at first, so the first api() call builds
     * it.
     */
    private static String apiUrl;
    private static BookApi api;

    // The batch of hot words the next getHotBooks call asks for.
    private int hotPage;

    public static RemoteRepository getInstance() {
        if (instance == null) {
            synchronized (RemoteRepository.class) {
                if (instance == null) {
                    instance = new RemoteRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The requests, built again whenever the server setting changes.
     */
    public static synchronized BookApi api() {
        // Read on every call, so the property can be changed while the app runs.
        String url = System.getProperty("freebookstore.server", "http://localhost:8089/");
        // Rebuilds only when the setting differs from the last built URL; an unchanged setting
        // reuses the same BookApi and its OkHttpClient.
        if (!url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BookApi.class);
            // Stored only after a successful build, so a URL that makes Retrofit throw is tried
            // again on the next call.
            apiUrl = url;
        }
        return api;
    }

    public Single<NewFbBookInfo> getBookInfo(String bookId) {
        return api().getBookInfo(bookId);
    }

    public Single<List<NewFbAuthorBooks.Book>> getAuthorBooks(String author) {
        return api().getAuthorBooks(author).map(NewFbAuthorBooks::getData);
    }

    public Single<List<NewFbPopBooks.Book>> getPopularBooks(String category, String site) {
        return api().getPopularBooks(category, site).map(NewFbPopBooks::getData);
    }

    public Single<List<FbHotComment.CommentInfo>> getHotComments(String bookId) {
        return api().getHotComments(bookId).map(FbHotComment::getList);
    }

    public Single<NewFbBookSort> getBookSort() {
        return api().getBookSort();
    }

    /**
     * One page of 20 books from offset; a shorter page is the end of the list.
     */
    public Single<List<NewFbCategoryList.Book>> getCategoryBooks(String gender, String site, String cate, int offset) {
        // The offset goes to the server unchanged; with pages of 20 the pages start at 0, 20, 40.
        return api().getCategoryBooks(gender, site, cate, offset).map(NewFbCategoryList::getData);
    }

    public Single<List<NewFbDiscover.MixData.BooksBean>> getDiscoverBooks(String gender) {
        // The answer is unwrapped twice, data then books, down to the list of sections.
        return api().getDiscoverBooks(gender).map(discover -> discover.getData().getBooks());
    }

    public Single<NewFbRank> getRank() {
        return api().getRank();
    }

    public Single<List<NewFbRankList.Book>> getRankBooks(String id) {
        return api().getRankBooks(id).map(NewFbRankList::getData);
    }

    public Single<List<NewFbSearchBook.Book>> searchBooks(String keyword) {
        return api().searchBooks(keyword).map(NewFbSearchBook::getData);
    }

    /**
     * The hot words; each call gives the next batch.
     */
    public Single<List<FbKeyWord.SearchKeywordInfo>> getHotBooks() {
        // Post-increment: the first call asks for batch 0 and moves the counter to 1; it is never
        // reset, so batches keep rising for the life of the instance.
        return api().getHotWords(hotPage++).map(FbKeyWord::getData);
    }
}
