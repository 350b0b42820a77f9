/*
 * Robolectric tests for the reading screen, FbReadBookActivity, run against the test server that
 * setUp starts and tearDown resets. Each test opens the screen through open, which puts the book
 * and its collected flag into the intent and waits until the page shows an expected string. Page
 * text is read back by drawing the page view onto a shadow canvas, and page turns and menu toggles
 * are driven by synthetic taps on the page's right, left or middle. Several tests open the screen
 * twice to check what the first opening left behind: night mode, page background, reading record
 * and ad settings.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbReadBookActivity;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.service.FbDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.codec.ChapterStore;
import app.local.BookCache;
import data.Settings;
import testing.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private static final String BID = "cread_1001";

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void tearDown() {
        TestEnv.reset();
    }

    /**
     * Only the id and title are set and no chapters, so the screen has to fetch the chapter list
     * from the server.
     */
    private static CollBookBean book() {
        CollBookBean book = new CollBookBean();
        book.set_id(BID);
        book.setTitle("星河剑帝");
        return book;
    }

    /**
     * Fails the test unless the page shows the given text within 5000 ms, so callers get an
     * activity whose page has already been drawn with content.
     */
    private static Activity open(CollBookBean book, boolean collected, String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbReadBookActivity.class)
                .putExtra("extra_coll_book", book).putExtra("extra_is_collected", collected);
        Activity activity = Robolectric.buildActivity(FbReadBookActivity.class, intent).setup().get();
        assertTrue(TestEnv.idleUntil(() -> page(activity).contains(shown), 5000));
        return activity;
    }

    // A book from the detail page, not on the shelf: its chapters come from the server.
    private static Activity open() {
        return open(book(), false, "第1章");
    }

    /**
     * Draws the page view into an offscreen bitmap of its own size and joins every text run the
     * shadow canvas recorded, one per line; a view with zero width or height makes createBitmap
     * throw, so this works only after layout.
     */
    static String page(Activity activity) {
        View page = activity.findViewById(R.id.activity_read_book_pv_page);
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            text.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        }
        return text.toString();
    }

    /**
     * Sends a down and an up at the same instant and spot, at xPart of the page width and 100 px
     * from the top; on a 1080 px page, 0.9 taps at 972 (next page), 0.1 at 108 (previous page) and
     * 0.5 at 540 (menus).
     */
    private static void tap(Activity activity, float xPart) {
        View page = activity.findViewById(R.id.activity_read_book_pv_page);
        long now = SystemClock.uptimeMillis();
        float x = page.getWidth() * xPart;
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100, 0));
    }

    // The drawer slides while it is drawn, and nothing draws under Robolectric.
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 16 ms advance the main looper by 800 ms of simulated time, with
        // computeScroll called each step to move the drawer along.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * pos is a child index, not an adapter position; the two agree here only while every row from
     * 0 is laid out.
     */
    private static TextView title(ListView list, int pos) {
        return list.getChildAt(pos).findViewById(R.id.chapter_tv_title);
    }

    /**
     * Throws ClassCastException if the page background is not a plain color drawable.
     */
    private static int background(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.activity_read_book_pv_page).getBackground()).getColor();
    }

    private static SeekBar seekBar(Activity activity) {
        return activity.findViewById(R.id.activity_read_book_sb_chapter_progress);
    }

    @Test
    public void opensChapterFromServerAndTurnsPagesAcrossChapters() {
        Activity activity = open(book(), false, "第1章 少年出山");
        String first = page(activity);
        // A right tap turns to the next page; the seek bar counts pages within the chapter from 0,
        // so the second page reads 1.
        tap(activity, 0.9f);
        assertNotEquals(first, page(activity));
        assertEquals(1, seekBar(activity).getProgress());
        tap(activity, 0.1f);
        assertEquals(first, page(activity));
        // From the first page, max taps reach the last page and one more crosses into chapter 2;
        // with max 4, the fifth of the five taps crosses.
        for (int i = 0; i <= seekBar(activity).getMax(); i++) tap(activity, 0.9f);
        assertTrue(TestEnv.idleUntil(() -> page(activity).contains("第2章 断剑之秘"), 5000));
        // A left tap on chapter 2's first page goes back into chapter 1.
        tap(activity, 0.1f);
        assertFalse(page(activity).contains("第2章"));
    }

    @Test
    public void middleTapTogglesMenus() {
        Activity activity = open();
        // A middle tap shows both the top and bottom menus; a second one hides them, checked here
        // on the bottom menu.
        tap(activity, 0.5f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_read_book_abl_top_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_read_book_ll_bottom_menu).getVisibility());
        tap(activity, 0.5f);
        assertEquals(View.GONE, activity.findViewById(R.id.activity_read_book_ll_bottom_menu).getVisibility());
    }

    @Test
    public void drawerChapterButtonsAndSeekBarMove() {
        Activity activity = open();
        // Waiting for chapter 2 to be stored first means row 1's text color below is checked with
        // that chapter already on the device, unlike row 4.
        assertTrue(TestEnv.idleUntil(() -> ChapterStore.hasChapterFile(BID, "第2章 断剑之秘"), 5000));
        DrawerLayout drawer = activity.findViewById(R.id.activity_read_book_dl_slide);
        activity.findViewById(R.id.activity_read_book_tv_category).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView list = activity.findViewById(R.id.activity_read_book_lv_category);
        assertEquals(5, list.getAdapter().getCount());
        // Row 0 is the chapter being read and is shown as selected.
        assertTrue(title(list, 0).isSelected());
        assertEquals(activity.getColor(R.color.authorColor), title(list, 1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.d4b4b4b), title(list, 4).getCurrentTextColor());
        // Position 3 is the fourth chapter; choosing it closes the drawer and loads that chapter.
        list.performItemClick(list.getChildAt(3), 3, 3);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(TestEnv.idleUntil(() -> page(activity).contains("第4章"), 5000));
        activity.findViewById(R.id.activity_read_book_tv_next_chapter).performClick();
        assertTrue(TestEnv.idleUntil(() -> page(activity).contains("第5章"), 5000));
        // Checked without waiting, right after the click, since chapter 4 was shown moments
        // before.
        activity.findViewById(R.id.activity_read_book_tv_pre_chapter).performClick();
        assertTrue(page(activity).contains("第4章"));

        SeekBar seekBar = seekBar(activity);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // setProgress from code does not call onStartTrackingTouch or onStopTrackingTouch, so the
        // test calls them itself around the change, as a drag would.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(seekBar.getMax());
        TextView tip = activity.findViewById(R.id.activity_read_book_tv_page_tip);
        // The tip shows 1-based page numbers, current over total; with max 4 it reads 5/5.
        assertEquals((seekBar.getMax() + 1) + "/" + (seekBar.getMax() + 1), tip.getText().toString());
        listener.onStopTrackingTouch(seekBar);
        // After the jump to the last page, one right tap must cross into chapter 5.
        tap(activity, 0.9f);
        assertTrue(TestEnv.idleUntil(() -> page(activity).contains("第5章"), 5000));
    }

    @Test
    public void nightModeAndPageBackgroundAreRemembered() {
        Activity activity = open();
        activity.findViewById(R.id.activity_read_book_tv_setting).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog offers four items; position 2 picks the third background, and the expected
        // color is read from the same array index.
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 2, 2);
        int chosen = activity.getResources().obtainTypedArray(R.array.read_page_bg).getColor(2, 0);
        assertEquals(chosen, background(activity));
        activity.findViewById(R.id.activity_read_book_tv_night_mode).performClick();
        // Night mode replaces the chosen background.
        assertEquals(activity.getColor(R.color.read_night_bg), background(activity));

        // A second screen opens still in night mode, so its button offers day mode; leaving night
        // mode must bring back the background picked in the first screen.
        Activity again = open();
        TextView night = again.findViewById(R.id.activity_read_book_tv_night_mode);
        assertEquals(again.getString(R.string.read_day_mode), night.getText().toString());
        night.performClick();
        assertEquals(chosen, background(again));
    }

    @Test
    public void tipsLayerBannerAndBriefDoTheirJobs() {
        Activity activity = open();
        View tips = activity.findViewById(R.id.activity_book_read_cl_root);
        // Tapping the tips layer hides it; the ad container then holds one banner view.
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.activity_read_book_ad_view)).getChildCount());
        activity.findViewById(R.id.activity_read_book_tv_brief).performClick();
        // The brief button starts an activity carrying the book's id.
        assertEquals(BID, shadowOf(activity).getNextStartedActivity().getStringExtra("extra_book_id"));

        // With ads hidden before the second opening, the new screen shows neither the tips layer
        // nor a banner.
        Settings.getInstance().setHideAds(true);
        Activity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.activity_book_read_cl_root).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.activity_read_book_ad_view)).getChildCount());
    }

    @Test
    public void downloadButtonHandsBookToService() {
        Activity activity = open();
        activity.findViewById(R.id.activity_read_book_tv_download).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FbDownloadService.class.getName(), service.getComponent().getClassName());
        // The service gets the book with the five chapters fetched from the server, not the
        // chapterless bean that book() built.
        assertEquals(5, ((CollBookBean) service.getSerializableExtra("extra_coll_book")).getBookChapters().size());
    }

    @Test
    public void leavingSavesProgressRecordAndAnswersCollected() {
        Activity activity = open();
        // After one page turn the screen is closed; its result reports the book as collected
        // though it was opened with collected false, and a reading record for it is stored.
        tap(activity, 0.9f);
        String second = page(activity);
        activity.finish();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_is_collected", false));
        assertEquals(BID, BookCache.getInstance().getBookRecords().get(0).getBookId());

        // Reopening the stored shelf copy must land on the same page: open waits for that page's
        // first drawn line, then the whole drawn text is compared.
        CollBookBean onShelf = BookCache.getInstance().getCollBook(BID);
        assertEquals(second, page(open(onShelf, true, second.split("\n")[0])));
    }

    @Test
    public void chapterMissingOnDeviceAndServerShowsError() {
        CollBookBean book = book();
        // Gson fills the chapter bean straight from JSON, giving a one-chapter list whose chapter
        // the test expects neither the device nor the server to supply.
        BookChapterBean missing = new Gson().fromJson("{\"title\":\"第9章\",\"link\":\"cread_1001/9\",\"bookId\":\"cread_1001\"}", BookChapterBean.class);
        book.setBookChapters(Collections.singletonList(missing));
        // Opened as collected with this one-chapter list, the page must show the load error text.
        open(book, true, RuntimeEnvironment.getApplication().getString(R.string.read_load_error));
        // and a chapter list the server does not answer
        System.setProperty("freebookstore.server", "http://localhost:1/");
        open(book(), false, RuntimeEnvironment.getApplication().getString(R.string.read_load_error));
    }
}
