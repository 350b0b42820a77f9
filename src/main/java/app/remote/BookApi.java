/*
 * Retrofit builds this interface's implementation in RemoteRepository.api. Each method is a GET on
 * a path under the server's base URL, with its arguments sent as query parameters. All but
 * getConfig return a Single that emits the decoded JSON answer once or fails; getConfig returns an
 * Observable. Screens reach these requests through RemoteRepository, ChapterApi and
 * BookRepository.
 */
package app.remote;

import com.zentetec.freebookstore.common.model.bean.FbChapterInfoBean;
import com.zentetec.freebookstore.common.model.bean.FbHotComment;
import com.zentetec.freebookstore.common.model.bean.FbKeyWord;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.mix.FbConfigPackage;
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

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The book server's requests. An unknown book answers with an HTTP error.
 */
public interface BookApi {

    /**
     * An HTTP error answer reaches the Single's subscriber as an error, not as a value.
     */
    @GET("book/info")
    Single<NewFbBookInfo> getBookInfo(@Query("bid") String bookId);

    @GET("book/author")
    Single<NewFbAuthorBooks> getAuthorBooks(@Query("author") String author);

    @GET("book/popular")
    Single<NewFbPopBooks> getPopularBooks(@Query("category") String category, @Query("site") String site);

    @GET("book/comments")
    Single<FbHotComment> getHotComments(@Query("bid") String bookId);

    /**
     * The answer is a bare JSON array of chapters, with no wrapping object.
     */
    @GET("book/chapters")
    Single<List<BookChapterBean>> getBookChapters(@Query("bid") String bookId);

    /**
     * link is a chapter's link from getBookChapters; the answer carries that chapter's text as its
     * body, which BookCache stores.
     */
    @GET("book/chapter")
    Single<FbChapterInfoBean> getChapterInfo(@Query("bid") String bookId, @Query("link") String link);

    @GET("category")
    Single<NewFbBookSort> getBookSort();

    /**
     * offset is where the page starts in the list; with pages of 20 the third page starts at 40.
     */
    @GET("category/books")
    Single<NewFbCategoryList> getCategoryBooks(@Query("gender") String gender, @Query("site") String site,
                                               @Query("cate") String cate, @Query("offset") int offset);

    @GET("discover")
    Single<NewFbDiscover> getDiscoverBooks(@Query("gender") String gender);

    @GET("rank")
    Single<NewFbRank> getRank();

    @GET("rank/books")
    Single<NewFbRankList> getRankBooks(@Query("id") String id);

    @GET("search")
    Single<NewFbSearchBook> searchBooks(@Query("keyword") String keyword);

    /**
     * page is a batch number; RemoteRepository sends 0, 1, 2 and onward from its counter.
     */
    @GET("search/hot")
    Single<FbKeyWord> getHotWords(@Query("page") int page);

    @GET("search/keywords")
    Single<FbKeyWord> getSearchKeywords(@Query("keyword") String keyword);

    /**
     * The only request typed as an Observable; Retrofit still emits one answer per call and then
     * completes.
     */
    @GET("config")
    Observable<FbConfigPackage> getConfig(@Query("pkg") String pkg, @Query("version") String version,
                                          @Query("channel") String channel);
}
