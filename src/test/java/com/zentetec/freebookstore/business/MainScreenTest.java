/*
 * Runs the splash screen, FbMainActivity with its four tabs, and the reading-record screen under
 * Robolectric, with shelf books put straight into BookCache by save. start builds and sets up a
 * new main activity into the controller and main fields. Every view helper reads those fields, so
 * tests call start before touching views. idle moves the main looper's clock forward by a duration
 * instead of sleeping. Tests tap views, answer dialogs through positive, and check started
 * intents, toasts, preferences, BookCache and private fields read by reflection.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.App;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.*;
import com.zentetec.freebookstore.business.fragment.*;
import com.zentetec.freebookstore.common.model.bean.db.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.codec.PreferenceHelper;
import app.codec.RxBus;
import app.codec.TimeUtils;
import app.local.BookCache;
import data.Settings;
import event.DownloadEvent;
import testing.TestEnv;
import user.UserManager;
import y4.GenderEvent;

/** The main screen, its shelf and settings tabs, the splash and the reading records, on the book-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so that tests can drive the lifecycle, through pause, resume, stop and destroy, after
     * start.
     */
    private ActivityController<FbMainActivity> controller;
    private FbMainActivity main;

    @Before
    public void setUp() {
        TestEnv.startServer();
        TestEnv.reset();
        // Glide is torn down before each test, together with the TestEnv reset.
        Glide.tearDown();
    }

    @Test
    public void splashCountsDownOrSkipsToTheMainScreen() {
        FbSplashActivity splash = Robolectric.buildActivity(FbSplashActivity.class).setup().get();
        // Left alone, the splash counts down and finishes itself. The intent it started is then
        // checked.
        assertTrue(TestEnv.idleUntil(splash::isFinishing, 5000));
        assertEquals(FbMainActivity.class.getName(), next(splash).getComponent().getClassName());
        splash = Robolectric.buildActivity(FbSplashActivity.class).setup().get();
        // The second splash is skipped by tapping, which starts the main screen without waiting
        // for the countdown.
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(FbMainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void fourTabsMenuAndBackTwice() throws Exception {
        start();
        // the stand-in's latest version is the app's own: no update prompt
        assertTrue(TestEnv.idleUntil(() -> PreferenceHelper.getInstance().getInt("AdsNum", 0) == 5, 8000));
        // AdsNum reaching 5 shows that the remote config has been processed. Only after that does
        // the missing dialog title mean no update prompt was shown.
        assertNull(main.findViewById(R.id.dialogTitle));
        ViewPager vp = main.findViewById(R.id.vp);
        String[] titles = main.getResources().getStringArray(R.array.main_tab_arr);
        Class<?>[] pages = {FbShelfFragment.class, FbCategoryFragment.class, FbDiscoverFragment.class, FbSettingFragment.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], nav().getItem(i).getTitle());
            // Each position is checked twice: the bottom-nav title from main_tab_arr and the
            // fragment class the pager adapter returns.
            assertEquals(pages[i], ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getClass());
        }
        // The free-book tab button jumps to page 2. Moving the pager to page 3 must then check the
        // matching bottom-nav item.
        main.findViewById(R.id.tab_free_book).performClick();
        assertEquals(2, vp.getCurrentItem());
        vp.setCurrentItem(3);
        assertTrue(nav().getItem(3).isChecked());
        android.view.Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu's private flag is read by reflection to confirm that icons are shown
        // for menu items.
        assertEquals(true, field(menu, "mOptionalIconsVisible"));
        assertNotNull(menu.findItem(R.id.main_menu_search).getIcon());
        shadowOf(main).clickMenuItem(R.id.main_menu_search);
        assertEquals(FbSearchActivity.class.getName(), next(main).getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.main_menu_download);
        assertEquals(FbDownloadActivity.class.getName(), next(main).getComponent().getClassName());
        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // After 2.1 s of looper time the next press counts as a first press again, so it does not
        // finish. The press right after it does.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void remoteConfigStoresAdsNumItsPromoOpensTheStoreAndFirstRunStoresTheGender() {
        List<String> genders = new ArrayList<>();
        RxBus.getInstance().observe(GenderEvent.class).subscribe(e -> genders.add(e.gender));
        // With this property set, the config request leads to the update dialog. The property is
        // cleared once the dialog is up, so later requests are not affected.
        System.setProperty("bookserver.version", "2.2.0");
        start();
        assertTrue(TestEnv.idleUntil(() -> main.findViewById(R.id.dialogTitle) != null, 8000));
        System.clearProperty("bookserver.version");
        assertEquals(5, PreferenceHelper.getInstance().getInt("AdsNum", 0));
        // The expected texts go through the same localize call, so the check holds in the language
        // currently set.
        assertEquals(TimeUtils.localize("新版本上线"), text(R.id.dialogTitle));
        assertEquals(TimeUtils.localize("新版本阅读更流畅，快来更新吧！"), text(R.id.dialogMessage));
        assertEquals(TimeUtils.localize("去更新"), text(R.id.dialogButtonDismiss));
        String store = "https://play.google.com/store/apps/details?id=com.zentetec.freebookstore";
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "store";
        // A ResolveInfo is registered so the package manager has an activity for the store link's
        // VIEW intent.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), info);
        main.findViewById(R.id.dialogButtonDismiss).performClick();
        assertEquals(store, next(main).getDataString());
        // After the dialog, 600 ms of looper time lets the first-run gender be stored. Exactly one
        // GenderEvent, female, must have been posted.
        idle(600);
        assertTrue(UserManager.getInstance().isFemale());
        assertEquals(List.of("female"), genders);
    }

    @Test
    public void shelfShowsStoredBooksAndRefreshMarksThoseWithNewChapters() throws Exception {
        // The shelf holds cread_1001 with 5 chapters and cread_1002 with 2. After the refresh only
        // cread_1002 is expected to be marked updated, with a new badge and a tip counting 1.
        save("cread_1001", 5);
        save("cread_1002", 2);
        start();
        // The shelf grid has three columns.
        assertEquals(3, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertTrue(TestEnv.idleUntil(() -> BookCache.getInstance().getCollBook("cread_1002").isUpdate() && !swipe().isRefreshing(), 8000));
        idle(100);
        assertEquals("cread_1001", ((TextView) cell(0).findViewById(R.id.item_category_book_tv_title)).getText());
        assertEquals(View.GONE, cell(0).findViewById(R.id.item_category_book_iv_new).getVisibility());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.item_category_book_iv_new).getVisibility());
        TextView tip = (TextView) ((ViewGroup) main.findViewById(R.id.refresh_rv_content)).getChildAt(1);
        assertEquals(main.getString(R.string.shelf_update_tip, 1), tip.getText());
        // back on the tab the stored shelf shows again, and a pull checks it against the server
        save("cread_1001", 3);
        // Saving 1001 again with 3 chapters and running pause and resume brings the stored shelf
        // back on the tab.
        controller.pause().resume();
        // setRefreshing(true) does not call the refresh listener, so the listener is fetched by
        // reflection and called directly, as a pull would.
        swipe().setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(swipe(), "mListener")).onRefresh();
        assertTrue(TestEnv.idleUntil(() -> BookCache.getInstance().getCollBook("cread_1001").isUpdate() && !swipe().isRefreshing(), 8000));
    }

    @Test
    public void tappingABookOpensTheReaderAndCountsTowardAds() throws Exception {
        save("cread_1001", 5);
        start();
        // The counter is read before the tap, so the check is relative to it.
        int count = (int) field(App.getInstance(), "adShowCount");
        cell(0).performClick();
        Intent reader = next(main);
        assertEquals(FbReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("cread_1001", ((CollBookBean) reader.getSerializableExtra("extra_coll_book")).get_id());
        assertEquals(count + 1, field(App.getInstance(), "adShowCount"));
    }

    @Test
    public void editModeSelectsDeletesAndLeavesOnDoneOrALongPressEntersIt() {
        save("cread_1001", 5);
        save("cread_1002", 4);
        start();
        main.findViewById(R.id.shelf_edit_iv).performClick();
        idle(100);
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.item_category_book_rl_check).getVisibility());
        // Entering edit mode shows a check box on each cell and a selection count of 0.
        assertEquals(main.getString(R.string.shelf_edit_selectNum, 0), text(R.id.shelf_editBar_tv_selectNum));
        main.findViewById(R.id.shelf_editBar_tv_delete).performClick();
        // Delete with nothing selected opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        main.findViewById(R.id.shelf_editBar_tv_select).performClick();
        idle(100);
        // The first select-all selects both books. The second press below clears the selection, so
        // the single tap that follows leaves a count of 1.
        assertEquals(main.getString(R.string.shelf_edit_selectNum, 2), text(R.id.shelf_editBar_tv_selectNum));
        main.findViewById(R.id.shelf_editBar_tv_select).performClick();
        idle(100);
        cell(1).performClick();
        assertEquals(main.getString(R.string.shelf_edit_selectNum, 1), text(R.id.shelf_editBar_tv_selectNum));
        main.findViewById(R.id.shelf_editBar_tv_delete).performClick();
        assertEquals(main.getString(R.string.shelf_delete_book_msg, 1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        positive();
        // Confirming removes only the selected book, shrinks the list to one row and leaves edit
        // mode.
        assertNull(BookCache.getInstance().getCollBook("cread_1002"));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.shelf_editBar_ll).getVisibility());
        // A long press on a cell enters edit mode again, and Done leaves it.
        cell(0).performLongClick();
        idle(100);
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.item_category_book_rl_check).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shelf_editBar_ll).getVisibility());
        main.findViewById(R.id.shelf_editTitle_tv_done).performClick();
        idle(100);
        assertEquals(View.GONE, cell(0).findViewById(R.id.item_category_book_rl_check).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shelf_editBar_ll).getVisibility());
    }

    @Test
    public void editModeReachesTheCellsOfALongShelfMadeAfterItBegan() {
        // Twenty-four books make the shelf longer than one screen, so some cells are created only
        // after edit mode has begun.
        for (int i = 0; i < 24; i++) save("shelf_" + i, 1);
        start();
        cell(0).performLongClick();
        idle(100);
        // The first cell is ticked. The other attached cells are remembered, to be checked after
        // they leave the window.
        cell(0).performClick();
        List<View> top = new ArrayList<>();
        for (int i = 1; i < list().getChildCount(); i++) top.add(list().getChildAt(i));
        list().scrollToPosition(23);
        idle(100);
        // cells that show other books now are not ticked for the book they showed before
        for (int i = 0; i < list().getChildCount(); i++) {
            // The check icon's tag holds the drawable id that is shown. After the scroll, a reused
            // cell must show the unchecked icon, not the tick of the book it showed before.
            assertEquals(R.drawable.ic_book_uncheck, list().getChildAt(i).findViewById(R.id.item_category_book_iv_check).getTag());
        }
        View last = cell(23);
        assertEquals(View.VISIBLE, last.findViewById(R.id.item_category_book_rl_check).getVisibility());
        last.performClick();
        // Ticking the last book gives two selected: that book and the first.
        assertEquals(main.getString(R.string.shelf_edit_selectNum, 2), text(R.id.shelf_editBar_tv_selectNum));
        main.findViewById(R.id.shelf_editBar_tv_select).performClick();
        idle(100);
        // cells that left the window no longer hear the bus
        top.removeIf(View::isAttachedToWindow);
        // At least one remembered cell must have left the window for this check to mean anything.
        // After select-all, those cells must still show unchecked.
        assertFalse(top.isEmpty());
        for (View off : top) {
            assertEquals(R.drawable.ic_book_uncheck, off.findViewById(R.id.item_category_book_iv_check).getTag());
        }
        list().scrollToPosition(0);
        idle(100);
        // Back at the top, the first cell shows its book as checked again.
        assertEquals(R.drawable.ic_book_checked, cell(0).findViewById(R.id.item_category_book_iv_check).getTag());
        main.findViewById(R.id.shelf_editBar_tv_delete).performClick();
        positive();
        // Deleting after select-all empties the shelf completely.
        assertTrue(BookCache.getInstance().getBooks().isEmpty());
    }

    @Test
    public void shelfDownloadDialogClosesWhenTheDownloadFailsOrTheScreenGoes() throws Exception {
        save("cread_1001", 5);
        start();
        // Port 1 refuses the connection, so the download fails at once and its dialog has to close
        // by itself.
        System.setProperty("freebookstore.server", "http://localhost:1/");
        RxBus.getInstance().post(new DownloadEvent(true, "cread_1001"));
        idle(100);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.idleUntil(() -> !failed.isShowing(), 5000));
        // a server that takes the request and never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 binds any free port. The socket never accepts, so the request hangs and the
            // dialog stays open until the activity is destroyed.
            System.setProperty("freebookstore.server", "http://localhost:" + silent.getLocalPort() + "/");
            RxBus.getInstance().post(new DownloadEvent(true, "cread_1001"));
            idle(100);
            Dialog running = ShadowDialog.getLatestDialog();
            assertTrue(running.isShowing());
            controller.pause().stop().destroy();
            assertFalse(running.isShowing());
        }
    }

    @Test
    public void emptyShelfRefusesEditAndLeadsToCategoriesAndDownloads() {
        start();
        main.findViewById(R.id.shelf_edit_iv).performClick();
        // With nothing on the shelf, edit mode is refused with a toast, and the edit bar stays
        // hidden.
        assertEquals(main.getString(R.string.shelf_item_csn_long_click), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.shelf_editBar_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shelf_empty_tv_addNow).getVisibility());
        main.findViewById(R.id.shelf_empty_tv_addNow).performClick();
        // The add-now link moves the pager to the category tab at index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        main.findViewById(R.id.shelf_download_iv).performClick();
        assertEquals(FbDownloadActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void languageRowSetsHideAdsAndRebuildsOnlyOnAChange() {
        start();
        main.findViewById(R.id.setting_rl_language).performClick();
        // Choosing language item 0 turns on hide-ads, starts a new main screen and finishes this
        // one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(Settings.getInstance().isHideAds());
        assertEquals(FbMainActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        start();
        assertEquals(main.getResources().getStringArray(R.array.settings_language)[0], text(R.id.setting_tv_language));
        main.findViewById(R.id.setting_rl_language).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choosing the language that is already set does nothing, and the screen does not finish.
        assertFalse(main.isFinishing());
    }

    @Test
    public void feedbackShareVersionAndCache() throws Exception {
        File photos = Glide.getPhotoCacheDir(App.getInstance());
        // A 2048-byte file is written to Glide's photo cache directory before start.
        new FileOutputStream(new File(photos, "cover")).write(new byte[2048]);
        start();
        assertEquals("v2.1.2", text(R.id.setting_tv_version));
        // The expected size is (2048 + directory length) / 1024 to two decimals. For a directory
        // length of 4096 the text would read "6.00KB".
        assertEquals(String.format("%.2fKB", (2048 + photos.length()) / 1024.0), text(R.id.setting_tv_cache));
        main.findViewById(R.id.setting_rl_feedback).performClick();
        // Feedback opens a chooser whose inner intent has the e-mail type message/rfc822.
        assertEquals("message/rfc822", ((Intent) next(main).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        main.findViewById(R.id.shareApp_rl).performClick();
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.zentetec.freebookstore"));
        main.findViewById(R.id.setting_rl_clear_cache).performClick();
        positive();
        assertEquals(main.getString(R.string.setting_cache_clear_success), ShadowToast.getTextOfLatestToast());
        // After the confirmation the cache text is empty at once, while the file itself is deleted
        // in the background.
        assertEquals("", text(R.id.setting_tv_cache));
        assertTrue(TestEnv.idleUntil(() -> !new File(photos, "cover").exists(), 5000));
        // From here on Robolectric throws when no activity resolves an intent, so the feedback tap
        // falls back to its toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.setting_rl_feedback).performClick();
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingRecordsListOpenAndClear() {
        for (String id : new String[]{"cread_1001", "local"}) {
            FbBookRecord record = new FbBookRecord();
            record.setBookId(id);
            BookCache.getInstance().saveBookRecord(record);
        }
        start();
        main.findViewById(R.id.setting_rl_read_record).performClick();
        FbReadRecordActivity records = Robolectric.buildActivity(FbReadRecordActivity.class, next(main)).setup().get();
        RecyclerView rv = records.findViewById(R.id.activity_fs_bg_rv_content);
        // Of the two records, only cread_1001 is listed; the record for "local" is not shown.
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        assertEquals("cread_1001", next(records).getStringExtra("extra_book_id"));
        // Clearing through the toolbar item and confirming empties BookCache's records, hides the
        // list and hides the item itself.
        shadowOf(records).clickMenuItem(R.id.toolbar_check_top);
        positive();
        assertTrue(BookCache.getInstance().getBookRecords().isEmpty());
        assertEquals(View.GONE, rv.getVisibility());
        assertFalse(((Toolbar) records.findViewById(R.id.toolbar)).getMenu().findItem(R.id.toolbar_check_top).isVisible());
    }

    private void start() {
        controller = Robolectric.buildActivity(FbMainActivity.class).setup();
        main = controller.get();
        // The 100 ms idle lets the work that setup posted run before tests read views.
        idle(100);
    }

    private static void save(String id, int chapters) {
        CollBookBean book = new CollBookBean();
        book.set_id(id);
        // The title equals the id, so cells can be matched by text. The chapters are empty beans,
        // because the shelf tests only use how many there are.
        book.setTitle(id);
        List<BookChapterBean> list = new ArrayList<>();
        for (int i = 0; i < chapters; i++) list.add(new BookChapterBean());
        book.setBookChapters(list);
        BookCache.getInstance().saveCollBook(book);
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward and runs every task due within that time, without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the caller checks its effects.
        idle(100);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private android.view.Menu nav() {
        return ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.tl_indicator)).getMenu();
    }

    private RecyclerView list() {
        // The refresh container wraps the list, so the first RecyclerView found beneath it is
        // used.
        return find(main.findViewById(R.id.refresh_rv_content), RecyclerView.class);
    }

    private SwipeRefreshLayout swipe() {
        return find(main.findViewById(R.id.refresh_rv_content), SwipeRefreshLayout.class);
    }

    private View cell(int pos) {
        // Throws a NullPointerException if the position has not been laid out, because no holder
        // exists for it yet.
        return list().findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Object field(Object target, String name) throws Exception {
        // Only fields declared on the runtime class itself are found, not fields inherited from a
        // superclass.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Searches depth-first, the view itself first, and returns the first match. Returns null when
     * nothing in the tree has the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
