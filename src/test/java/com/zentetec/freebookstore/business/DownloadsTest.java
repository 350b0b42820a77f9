/*
 * Runs FbDownloadService together with the FbDownloadActivity that binds to it, under Robolectric,
 * with chapter lists taken from ChapterApi. handOver creates the service and starts it once per
 * book, with the book as an extra. It then registers the service's binder so that the activity's
 * bindService reaches that same instance. Tests wait on row texts, ChapterStore files and
 * ToastEvents posted on RxBus. tearDown destroys the service and resets RxJava's hooks and
 * TestEnv.
 */
package com.zentetec.freebookstore.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.business.activity.FbDownloadActivity;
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
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.codec.ChapterStore;
import app.codec.RxBus;
import app.remote.ChapterApi;
import event.ToastEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import testing.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Set only by handOver. tearDown destroys it, so every test has to call handOver.
     */
    private ServiceController<FbDownloadService> service;

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void tearDown() {
        service.destroy();
        RxJavaPlugins.reset();
        TestEnv.reset();
    }

    private static CollBookBean book(String bid, String title) {
        CollBookBean book = new CollBookBean();
        book.set_id(bid);
        book.setTitle(title);
        // blockingGet waits for the chapter list on the test thread. The result goes into a new
        // ArrayList so tests can replace single entries.
        book.setBookChapters(new ArrayList<>(ChapterApi.getInstance().getBookChapters(bid).blockingGet()));
        return book;
    }

    // Hands the books to the service as the reader does, and lets the screen bind to it.
    private Activity handOver(CollBookBean... books) {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(FbDownloadService.class).create();
        for (CollBookBean book : books) {
            // Each book arrives as its own start command with start id 1, in the order given,
            // which is also the order of the tasks.
            service.withIntent(new Intent().putExtra("extra_coll_book", book)).startCommand(0, 1);
        }
        // Once this is registered, a bindService call to FbDownloadService receives this
        // instance's binder, so the screen sees the tasks started above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FbDownloadService.class), service.get().onBind(null));
        return Robolectric.buildActivity(FbDownloadActivity.class).setup().get();
    }

    private static View item(Activity activity, int pos) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. The fixed 320 by 480 layout that follows
        // creates the holders the helpers look up.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Every direct child of the row must be a TextView. Their texts are joined with a trailing
     * space each, and the tests match parts such as "5/5 Finished" against that result.
     */
    private static String row(Activity activity, int pos) {
        ViewGroup item = (ViewGroup) item(activity, pos);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < item.getChildCount(); i++) {
            text.append(((TextView) item.getChildAt(i)).getText()).append(' ');
        }
        return text.toString();
    }

    private static boolean waitFor(Activity activity, int pos, String text) {
        return TestEnv.idleUntil(() -> row(activity, pos).contains(text), 5000);
    }

    @Test
    public void downloadsEveryChapterInTheBackgroundAndKeepsTheTask() {
        List<String> toasts = new ArrayList<>();
        // Every toast message posted while the test runs is collected, in order.
        RxBus.getInstance().observe(ToastEvent.class).subscribe(event -> toasts.add(event.message));
        Activity activity = handOver(book("cread_1001", "星河剑帝"));
        assertTrue(waitFor(activity, 0, "星河剑帝 5/5 Finished"));
        assertTrue(ChapterStore.hasChapterFile("cread_1001", "第5章 剑落星河"));
        // The first toast must be the finish message for the book.
        assertEquals("星河剑帝: download finished", toasts.get(0));

        // A second service instance, created after the download, still lists the task with the
        // status value 5 that the test expects.
        FbDownloadService again = Robolectric.buildService(FbDownloadService.class).create().get();
        assertEquals(5, ((FbDownloadService.DownloadController) again.onBind(null)).getTasks().get(0).getStatus());
    }

    @Test
    public void tapPausesAWaitingTaskResumesItAndOpensAFinishedOne() {
        // Background work runs only when triggered, so the first task is still loading here.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Activity activity = handOver(book("cread_1001", "星河剑帝"), book("cread_1002", "万古神尊"));
        assertTrue(row(activity, 0).contains("Downloading"));
        assertTrue(row(activity, 1).contains("Waiting"));
        // A tap on the second, still waiting, task pauses it before any background work has run.
        item(activity, 1).performClick();
        assertTrue(row(activity, 1).contains("Paused"));
        // Runs the queued work. The first task finishes, and the paused task must stay paused.
        io.triggerActions();
        assertTrue(waitFor(activity, 0, "Finished"));
        assertTrue(row(activity, 1).contains("Paused"));
        // A second tap resumes the task. The work it queues runs only at the next triggerActions
        // call.
        item(activity, 1).performClick();
        io.triggerActions();
        assertTrue(waitFor(activity, 1, "4/4 Finished"));

        // Tapping a finished task opens the book's detail screen instead of pausing it.
        item(activity, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("cread_1002", detail.getStringExtra("extra_book_id"));
    }

    @Test
    public void failedChapterMarksTheTaskFailedAndResumeRetries() {
        CollBookBean book = book("cread_1002", "万古神尊");
        BookChapterBean second = book.getBookChapters().get(1);
        // The second chapter is swapped for one whose link makes its download fail. The first
        // chapter's file is still expected in ChapterStore.
        book.getBookChapters().set(1, new Gson().fromJson("{\"title\":\"x\",\"link\":\"cread_1002/9\"}", BookChapterBean.class));
        Activity activity = handOver(book);
        assertTrue(waitFor(activity, 0, "Failed"));
        assertTrue(ChapterStore.hasChapterFile("cread_1002", "第1章 神尊归来"));

        // The original chapter goes back into the same book object before the retry.
        book.getBookChapters().set(1, second);
        // Started services recorded so far are cleared, so the next check sees only the start
        // caused by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        item(activity, 0).performClick();
        // resumed from the screen, the task goes on once the screen is left
        assertEquals(FbDownloadService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(waitFor(activity, 0, "4/4 Finished"));
    }
}
