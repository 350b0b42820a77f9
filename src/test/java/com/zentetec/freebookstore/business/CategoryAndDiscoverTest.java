/*
 * Tests, under Robolectric, the category and discover tabs of FbMainActivity and the separate
 * FbCategoryListActivity screen, using the server that TestEnv starts. Tests tap views and use
 * TestEnv.idleUntil to wait for adapter counts or texts. The helpers lay a RecyclerView out at
 * 1080 px wide so that view holders exist, read adapter counts and load-more footers, and find a
 * refresh layout's ProgressBar and its last child, the tip text. One test points the
 * freebookstore.server property at a closed port, and tearDown calls TestEnv.startServer again
 * once each test has finished.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbBookInfoActivity;
import com.zentetec.freebookstore.business.activity.FbCategoryListActivity;
import com.zentetec.freebookstore.business.activity.FbMainActivity;
import com.zentetec.freebookstore.business.activity.FbSearchActivity;
import com.zentetec.freebookstore.business.fragment.FbCategoryFragment;
import com.zentetec.freebookstore.business.fragment.FbCategoryListFragment;
import com.zentetec.freebookstore.common.model.bean.mix.NewFbBookSort;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.CategoryBookAdapter;
import testing.TestEnv;
import ui.holder.CategoryCoverHolder;
import user.UserManager;

/** The category tab, the discover tab and the category book list against the book-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndDiscoverTest {

    @Before
    public void setUp() {
        // The server is started before reset runs, and both happen before any activity is built.
        TestEnv.startServer();
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.startServer();
    }

    @Test
    public void categoryTabShowsBothGendersAndOpensACategoryOrSearch() {
        Activity main = Robolectric.buildActivity(FbMainActivity.class).setup().get();
        RecyclerView boys = main.findViewById(R.id.rv_category_boy);
        RecyclerView girls = main.findViewById(R.id.rv_category_girl);
        // Both gender lists must reach three rows within five seconds. After that, the refresh
        // layout's indicator must be hidden.
        assertTrue(TestEnv.idleUntil(() -> rows(boys) == 3 && rows(girls) == 3, 5000));
        assertFalse(loading(main.findViewById(R.id.category_refresh)));

        click(girls, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(FbCategoryListActivity.class.getName(), list.getComponent().getClassName());
        // The first girls' category passes its gender, site and category name to the list screen
        // as three separate extras.
        assertEquals("female", list.getStringExtra("extra_gender"));
        assertEquals("lieying", list.getStringExtra("extra_site"));
        assertEquals("古言", list.getStringExtra("extra_cate"));
        main.findViewById(R.id.iv_search2).performClick();
        assertEquals(FbSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a cell bound again for a category with one cover shows no second cover
        CategoryCoverHolder holder = new CategoryCoverHolder();
        // createView is given the boys list as a parent to inflate against. The second cover view
        // is kept so it can be checked after both binds.
        ImageView second = holder.createView(boys).findViewById(R.id.item_bookstore_sort_iv_cover_second);
        holder.initViews();
        // Gson parses leniently here, so the single-quoted and unquoted names are accepted. The
        // first category has two comma-separated covers and the second has one.
        holder.bindData(new Gson().fromJson("{name:'都市',covers:'a.png,b.png'}", NewFbBookSort.CatelogueList.Catelogue.class), 0);
        holder.bindData(new Gson().fromJson("{name:'玄幻',covers:'c.png'}", NewFbBookSort.CatelogueList.Catelogue.class), 1);
        // After the holder is bound again with a single cover, the second ImageView must hold no
        // drawable.
        assertNull(second.getDrawable());
    }

    @Test
    public void failedCategoryLoadEndsTheLoadingStateAndAnEmptyOneShowsNoMore() {
        // Nothing listens on port 1 of localhost, so the category request fails. The test checks
        // that the indicator still stops and that the boys list stays empty.
        System.setProperty("freebookstore.server", "http://localhost:1/");
        FbMainActivity main = Robolectric.buildActivity(FbMainActivity.class).setup().get();
        ViewGroup refresh = main.findViewById(R.id.category_refresh);
        assertTrue(TestEnv.idleUntil(() -> !loading(refresh), 5000));
        assertEquals(0, rows(main.findViewById(R.id.rv_category_boy)));
        ((FbCategoryFragment) main.getSupportFragmentManager().getFragments().get(1)).showBookSort(null);
        // showBookSort is called with null on the fragment at index 1 of the fragment manager.
        // That path must put the no-more text into the refresh layout's tip.
        assertEquals(main.getString(R.string.common_no_more), tip(refresh).getText().toString());
    }

    @Test
    public void discoverLoadsMaleSectionsThenSwitchesToFemaleAndOpensABook() {
        Activity main = Robolectric.buildActivity(FbMainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.rv_bang);
        // Three sections must load, with the male side active by default.
        assertTrue(TestEnv.idleUntil(() -> rows(sections) == 3, 5000));
        assertFalse(UserManager.getInstance().isFemale());
        // five books in the mix layout, four and eight in the grid
        assertTrue(row(sections, 0).findViewById(R.id.item_discover_rl) != null);
        // In the second section the fourth large slot is shown and the small-slot group is hidden,
        // which is the four-book grid.
        assertEquals(View.VISIBLE, row(sections, 1).findViewById(R.id.item_discover_ll_content_fourth).getVisibility());
        assertEquals(View.GONE, row(sections, 1).findViewById(R.id.item_discover_ll_small_content_firstf).getVisibility());
        // In the third section the fourth small slot is visible, which is the eight-book grid.
        assertEquals(View.VISIBLE, row(sections, 2).findViewById(R.id.item_discover_ll_small_content_fourth).getVisibility());
        String firstMale = ((TextView) row(sections, 0).findViewById(R.id.item_discover_tv_title)).getText().toString();

        TextView female = main.findViewById(R.id.tv_female);
        female.performClick();
        assertTrue(TestEnv.idleUntil(() -> UserManager.getInstance().isFemale(), 5000));
        assertEquals(ContextCompat.getColor(main, R.color.gender_tab_on), female.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.gender_tab_off), ((TextView) main.findViewById(R.id.tv_male)).getCurrentTextColor());
        // Once the gender switch is stored, the first section's title must change. That shows the
        // list was reloaded for the female side rather than recoloured only.
        assertTrue(TestEnv.idleUntil(() -> !firstMale.equals(((TextView) row(sections, 0).findViewById(R.id.item_discover_tv_title)).getText().toString()), 5000));

        row(sections, 1).findViewById(R.id.item_discover_ll_content_second).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FbBookInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Either prefix is accepted, because the female sections may hold books from either site.
        assertTrue(detail.getStringExtra("extra_book_id").startsWith("lieying_") || detail.getStringExtra("extra_book_id").startsWith("cread_"));
    }

    @Test
    public void categoryListShowsItsBooksEndsWithNoMoreAndOpensABook() throws Exception {
        FbCategoryListActivity screen = startList("male", "cread", "玄幻");
        RecyclerView books = screen.findViewById(R.id.rv_content);
        // two books and the footer, which asked for the page at 20 and found the end
        assertTrue(TestEnv.idleUntil(() -> rows(books) == 3 && footer(books).equals(screen.getString(R.string.category_no_more)), 5000));
        // a first page again: its footer, bound twice before the answer, asks for the page at 40 once
        FbCategoryListFragment list = (FbCategoryListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // A fresh list holding the adapter's current items is passed in, so the fragment treats it
        // as a new first page.
        list.showBooks(new ArrayList<>(((CategoryBookAdapter) books.getAdapter()).getData()));
        // Laying the list out binds the footer once. The bindViewHolder call below binds it a
        // second time before any answer has arrived.
        row(books, 2);
        ((RecyclerView.Adapter) books.getAdapter()).bindViewHolder(books.findViewHolderForAdapterPosition(2), 2);
        assertTrue(TestEnv.idleUntil(() -> footer(books).equals(screen.getString(R.string.category_no_more)), 5000));
        Field offset = FbCategoryListFragment.class.getDeclaredField("offset");
        offset.setAccessible(true);
        // The offset holding at 60 shows that the two binds produced only one request, for the
        // page at 40.
        assertEquals(60, offset.getInt(list));

        click(books, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FbBookInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The first row is the first book the server listed for the category.
        assertEquals("cread_1001", detail.getStringExtra("extra_book_id"));
    }

    @Test
    public void emptyCategoryShowsTheNoMoreState() {
        // The category "none" has no books, so the list screen must settle on an empty list with
        // its tip showing.
        Activity screen = startList("female", "cread", "none");
        ViewGroup refresh = screen.findViewById(R.id.refresh_layout);
        assertTrue(TestEnv.idleUntil(() -> !loading(refresh), 5000));
        assertEquals(0, rows(screen.findViewById(R.id.rv_content)));
        assertTrue(tip(refresh).isShown());
    }

    private static FbCategoryListActivity startList(String gender, String site, String cate) {
        Intent intent = new Intent().putExtra("extra_gender", gender).putExtra("extra_site", site).putExtra("extra_cate", cate);
        return Robolectric.buildActivity(FbCategoryListActivity.class, intent).setup().get();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Width is fixed at 1080 px and height is UNSPECIFIED, so the list grows to fit every row.
     * Layout then creates a holder for each position, and findViewHolderForAdapterPosition returns
     * null for a position that was never laid out.
     */
    private static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void click(RecyclerView list, int pos) {
        row(list, pos).performClick();
    }

    private static String footer(RecyclerView list) {
        // The footer is the last adapter position, and its load-more text tells whether more pages
        // are expected.
        return ((TextView) row(list, rows(list) - 1).findViewById(R.id.item_load_more_tv)).getText().toString();
    }

    /**
     * Only direct children are searched, and the first ProgressBar found decides the result.
     */
    private static boolean loading(View refresh) {
        ViewGroup group = (ViewGroup) refresh;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ProgressBar) return group.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        // Reaching here means the layout has no direct ProgressBar, and the test fails at once
        // instead of reading a wrong view.
        throw new AssertionError("no indicator");
    }

    private static TextView tip(ViewGroup refresh) {
        // The tip is taken to be the refresh layout's last child.
        return (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
    }
}
