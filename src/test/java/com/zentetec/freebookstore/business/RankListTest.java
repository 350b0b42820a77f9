/*
 * Robolectric tests of the book rankings: the rank tab of FbMainActivity and the single-list
 * FbSingleRankActivity opened from the main menu. List sizes are read through count, which asks
 * each RecyclerView's adapter, and server answers are awaited with TestEnv.idleUntil. Setting the
 * freebookstore.server property to a local port where nothing answers lets a test check what is
 * shown without a server reply: the fixed tag row, or a reopened list the test expects to come
 * from the cache. Started activities are checked through the shadow's queue of next started
 * intents.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.business.activity.FbMainActivity;
import com.zentetec.freebookstore.business.activity.FbSingleRankActivity;
import com.zentetec.freebookstore.business.fragment.FbBillBookFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestEnv;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestEnv.startServer();
        TestEnv.reset();
    }

    /**
     * Reads the adapter's item count, not the number of laid-out children, so rows off screen
     * count too; the id must name a RecyclerView with an adapter set, or the cast or the call
     * fails.
     */
    private static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Builds a new FbMainActivity on every call and switches its bottom navigation to the rank
     * tab; the final get() throws NoSuchElementException if no FbBillBookFragment is attached.
     */
    private static Fragment rankTab() {
        FbMainActivity main = Robolectric.buildActivity(FbMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.tl_indicator)).setSelectedItemId(R.id.tab_rank);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FbBillBookFragment).findFirst().get();
    }

    @Test
    public void rankTabShowsTheServersTagsAndReloadsOnAnotherTag() throws Exception {
        // before the server answers (here: never) the row holds the fixed tags of the gender (Discover starts on male: nine)
        System.setProperty("freebookstore.server", "http://localhost:9/");
        // With the server property pointing at a port with nothing listening, the nine rows can
        // only be the fixed ones; the count is read at once, with no idling.
        assertEquals(9, count(rankTab().getView(), R.id.rv_tag));
        TestEnv.startServer();
        // rankTab builds a new activity here, so the page checked below is not the one created
        // while the server property pointed nowhere.
        Fragment rank = rankTab();
        FbMainActivity main = (FbMainActivity) rank.getActivity();
        View page = rank.getView();
        RecyclerView tags = page.findViewById(R.id.rv_tag);
        // then the server replaces them with the two tags of the day's source
        TestEnv.idleUntil(() -> tags.getAdapter().getItemCount() == 2 && count(page, R.id.rv_content) == 5, 5000);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals(5, count(page, R.id.rv_content));

        // Child 1 is the second tag as laid out; picking a tag other than the current one starts a
        // new content load, and the wait ends once the list no longer has five rows.
        tags.getChildAt(1).performClick();
        TestEnv.idleUntil(() -> count(page, R.id.rv_content) != 5, 5000);
        int books = count(page, R.id.rv_content);
        assertNotEquals(5, books);

        // the current tag: no new load, so no progress
        tags.getChildAt(1).performClick();
        // Child 1 of the refresh layout is taken as its progress indicator; it is read straight
        // after the click, with no idling, and must still be GONE.
        assertEquals(View.GONE, ((ViewGroup) page.findViewById(R.id.refresh_layout)).getChildAt(1).getVisibility());

        ((RecyclerView) page.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be checked once.
        assertEquals(FbBookInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleRankListsTheGendersBooksAndASecondOpeningComesFromTheCache() throws Exception {
        FbMainActivity main = Robolectric.buildActivity(FbMainActivity.class).setup().get();
        // The gender is set after the main activity is built but before the menu click, so the
        // rank page opened below lists the male books.
        UserManager.getInstance().setFemale(false);
        shadowOf(main).clickMenuItem(R.id.main_menu_rank_over);
        // This intent is kept and reused for the third activity, so that one asks for the same
        // list.
        Intent open = shadowOf(main).getNextStartedActivity();
        FbSingleRankActivity rank = Robolectric.buildActivity(FbSingleRankActivity.class, open).setup().get();
        TestEnv.idleUntil(() -> count(rank.getWindow().getDecorView(), R.id.activity_fs_bg_rv_content) > 0, 5000);
        // the finished male books
        assertEquals(3, count(rank.getWindow().getDecorView(), R.id.activity_fs_bg_rv_content));
        ((RecyclerView) rank.findViewById(R.id.activity_fs_bg_rv_content)).getChildAt(0).performClick();
        assertEquals("cread_1003", shadowOf(rank).getNextStartedActivity().getStringExtra("extra_book_id"));
        shadowOf(main).clickMenuItem(R.id.main_menu_rank_press);
        FbSingleRankActivity press = Robolectric.buildActivity(FbSingleRankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the serializing male books
        assertTrue(TestEnv.idleUntil(() -> count(press.getWindow().getDecorView(), R.id.activity_fs_bg_rv_content) == 2, 5000));

        System.setProperty("freebookstore.server", "http://localhost:9/");
        FbSingleRankActivity again = Robolectric.buildActivity(FbSingleRankActivity.class, open).setup().get();
        // The condition is never true, so this only runs the looper for 500 ms, giving any load
        // against the unreachable server time to finish or fail before the count is read.
        TestEnv.idleUntil(() -> false, 500);
        assertEquals(3, count(again.getWindow().getDecorView(), R.id.activity_fs_bg_rv_content));
    }
}
