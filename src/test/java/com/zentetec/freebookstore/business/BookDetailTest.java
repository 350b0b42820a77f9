/*
 * Drives the book-detail screen under Robolectric. Each test opens FbBookInfoActivity with a book
 * id extra, after TestEnv.startServer has run, and waits until its lists have filled. It then
 * reads the bound views through text and count, taps rows or buttons, and checks one of three
 * things: the Intent the activity started, what BookCache holds, or App's private adShowCount read
 * by reflection. The open helper is the shared way in. The error-state test builds the activity
 * itself, because for an unknown book the lists never fill and open's wait condition never becomes
 * true.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.business.activity.FbReadBookActivity;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbPopBooks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.codec.PreferenceHelper;
import app.codec.TimeUtils;
import app.local.BookCache;
import io.reactivex.plugins.RxJavaPlugins;
import testing.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test does not start from this
        // one's shelf and preference writes.
        TestEnv.reset();
    }

    /**
     * Builds the activity through create, start and resume, then idles for up to five seconds. It
     * stops once the popular-books list has rows and the comments list either has rows or its
     * whole section is GONE. A book without comments hides the section instead of filling the
     * list, so waiting on comment rows alone would run into the timeout for such a book.
     */
    private static FbBookInfoActivity open(String bid) throws Exception {
        FbBookInfoActivity activity = Robolectric.buildActivity(FbBookInfoActivity.class,
                new Intent().putExtra("extra_book_id", bid)).setup().get();
        // the info, then the author's books, the popular books and the comments
        TestEnv.idleUntil(() -> count(activity, R.id.rv_recommend_book_list) > 0 && (count(activity, R.id.rv_hot_comment) > 0
                || activity.findViewById(R.id.ll_hot_comments).getVisibility() == View.GONE), 5000);
        return activity;
    }

    private static int count(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // A RecyclerView has no adapter until the first answer is bound, so this returns 0 rather
        // than throwing. That lets the wait in open poll from the very first frame.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView; any other view type fails here with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookItsAuthorsOtherBooksPopularBooksAndCommentsAndOpensATappedBook() throws Exception {
        FbBookInfoActivity activity = open("cread_1001");
        assertEquals("风起青萍", text(activity, R.id.tv_author));
        assertEquals("35.6万", text(activity, R.id.tv_follower_count));
        assertEquals("5", text(activity, R.id.tv_day_word_count));
        assertEquals("连载 · ", text(activity, R.id.tv_type));
        assertEquals("玄幻", text(activity, R.id.tv_word_count));
        // The expected text is built with the same TimeUtils call the screen uses, so it follows
        // the clock at run time instead of a fixed relative string.
        assertEquals("最后更新 " + TimeUtils.getRelativeTime("2026-12-14 21:30:00", "yyyy-MM-dd HH:mm:ss"),
                text(activity, R.id.tv_lately_update));
        assertEquals("9.1分", text(activity, R.id.tv_retention));
        assertEquals("山村少年林凡偶得一柄断剑，从此踏上逆天修行之路，剑指星河。", text(activity, R.id.tv_brief));
        assertEquals("更新至5 章节", text(activity, R.id.category_tips_tv));
        // For the book opened above, the author list, the popular list and the comment list are
        // expected to hold 1, 2 and 3 rows.
        assertEquals(1, count(activity, R.id.rv_author_books));
        assertEquals(2, count(activity, R.id.rv_recommend_book_list));
        assertEquals(3, count(activity, R.id.rv_hot_comment));

        RecyclerView authorBooks = activity.findViewById(R.id.rv_author_books);
        authorBooks.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns. The next call therefore sees only
        // what the following click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FbBookInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cread_1002", next.getStringExtra("extra_book_id"));
        ((RecyclerView) activity.findViewById(R.id.rv_recommend_book_list)).getChildAt(1).performClick();
        // Both the author's first book and the second popular book lead to the same book id,
        // cread_1002.
        assertEquals("cread_1002", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_book_id"));
    }

    @Test
    public void aBookWithoutCommentsHidesTheSection() throws Exception {
        FbBookInfoActivity activity = open("cread_1002");
        // The section container and its title are both expected to be GONE, not just the empty
        // list.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hot_comments).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_comments_title).getVisibility());
    }

    @Test
    public void addToShelfSavesTheBookWithItsChaptersAndReopensCollected() throws Exception {
        FbBookInfoActivity activity = open("lieying_2002");
        // The shelf write happens in the background, so the test waits until BookCache returns the
        // book before it reads it.
        activity.findViewById(R.id.tv_chase).performClick();
        TestEnv.idleUntil(() -> BookCache.getInstance().getCollBook("lieying_2002") != null, 5000);
        CollBookBean saved = BookCache.getInstance().getCollBook("lieying_2002");
        assertEquals(4, saved.getBookChapters().size());
        // Every saved chapter has to carry the owning book's id; the first one is checked as a
        // sample.
        assertEquals("lieying_2002", saved.getBookChapters().get(0).getBookId());
        assertEquals(activity.getString(R.string.book_collected), text(activity, R.id.tv_chase));

        // A second activity for the same id reads the collected state on open, so both buttons
        // show the shelf labels without another tap.
        FbBookInfoActivity again = open("lieying_2002");
        assertEquals(activity.getString(R.string.book_collected), text(again, R.id.tv_chase));
        assertEquals(activity.getString(R.string.continue_read), text(again, R.id.tv_read));
    }

    @Test
    public void readOpensTheReaderCountsAnAdAndTakesItsAnswer() throws Exception {
        FbBookInfoActivity activity = open("cread_1003");
        Field ads = App.class.getDeclaredField("adShowCount");
        ads.setAccessible(true);
        // The counter is read before the tap, so the check is relative to the value at that
        // moment. Earlier tests that opened the reader may already have raised it.
        int before = ads.getInt(App.getInstance());
        activity.findViewById(R.id.tv_read).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(FbReadBookActivity.class.getName(), reader.getComponent().getClassName());
        CollBookBean book = (CollBookBean) reader.getSerializableExtra("extra_coll_book");
        assertEquals("cread_1003", book.get_id());
        assertEquals(5, book.getBookChapters().size());
        // The book is not on the shelf, so the reader is told it is not collected. The default of
        // true makes a missing extra fail this check.
        assertEquals(false, reader.getBooleanExtra("extra_is_collected", true));
        assertEquals(before + 1, ads.getInt(App.getInstance()));
        // the reader reads the chapters the book came with (here cut to one) and fetches no list
        book.setBookChapters(new ArrayList<>(book.getBookChapters().subList(0, 1)));
        // The reader is built from the same intent with the shortened book put back in. Its
        // category list must then show exactly the one chapter it was given.
        Activity read = Robolectric.buildActivity(FbReadBookActivity.class, reader.putExtra("extra_coll_book", book)).setup().get();
        assertTrue(TestEnv.idleUntil(() -> ReaderTest.page(read).contains("第1章"), 5000));
        assertEquals(1, ((ListView) read.findViewById(R.id.activity_read_book_lv_category)).getAdapter().getCount());

        // receiveResult feeds the reader's answer back through onActivityResult.
        // result_is_collected set to true switches the chase button to the collected label.
        shadowOf(activity).receiveResult(reader, Activity.RESULT_OK, new Intent().putExtra("result_is_collected", true));
        assertEquals(activity.getString(R.string.book_collected), text(activity, R.id.tv_chase));
    }

    @Test
    public void shareOpensAChooserWithTheBookAndSetsTheFlag() throws Exception {
        FbBookInfoActivity activity = open("cread_1004");
        activity.findViewById(R.id.share_iv).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and the book's text is
        // read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("林深见鹿"));
        assertEquals("1", PreferenceHelper.getInstance().getString("HideScreenAds"));
    }

    @Test
    public void anUnknownBookShowsTheErrorStateWithoutTheBottomBar() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Any error that reaches RxJava's global handler is collected here instead of going to the
        // default handler. The empty list checked below means every failed request was handled by
        // its own subscriber.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        FbBookInfoActivity activity = Robolectric.buildActivity(FbBookInfoActivity.class,
                new Intent().putExtra("extra_book_id", "cread_9999")).setup().get();
        TestEnv.idleUntil(() -> activity.findViewById(R.id.ll_bottom_operate).getVisibility() == View.GONE, 5000);
        // The condition is never true, so this always idles the full 300 ms. That gives late
        // failures, such as the chapter list, time to arrive before the handler is reset.
        TestEnv.idleUntil(() -> false, 300);
        RxJavaPlugins.reset();
        // the failed chapter list is handled too
        assertEquals(List.of(), unhandled);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom_operate).getVisibility());
        // isShown is false when the title or any of its ancestors is not visible, so this also
        // covers a hidden header.
        assertFalse(activity.findViewById(R.id.tv_title).isShown());
    }

    @Test
    public void moreThanFivePopularBooksAreCutToAMultipleOfFour() throws Exception {
        FbBookInfoActivity activity = open("cread_1005");
        // Each pair is {books given, rows expected}. Five is not more than five and stays 5. Six
        // is cut to 4 and eleven to 8, the largest multiple of four that does not exceed the
        // count.
        int[][] sizes = {{5, 5}, {6, 4}, {11, 8}};
        for (int[] size : sizes) {
            // showPopularBooks is called directly on the activity, so the server's own list for
            // this book does not matter to the counts.
            activity.showPopularBooks(books(size[0]));
            assertEquals(size[1], count(activity, R.id.rv_recommend_book_list));
        }
    }

    /**
     * Builds a JSON array of n objects that carry only a bid, b0 to b(n-1). For n = 2 the text is
     * [{"bid":"b0"},{"bid":"b1"}]. The anonymous TypeToken keeps the generic element type, so Gson
     * builds Book objects rather than maps.
     */
    private static List<NewFbPopBooks.Book> books(int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) json.append(i > 0 ? "," : "").append("{\"bid\":\"b").append(i).append("\"}");
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<NewFbPopBooks.Book>>() {}.getType());
    }
}
