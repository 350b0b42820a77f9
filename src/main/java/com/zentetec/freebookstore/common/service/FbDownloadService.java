/*
 * onStartCommand finds or adds the task for a book id and queues it. startNext runs the first
 * waiting task only when nothing is loading, and download fetches that task's chapters one by one
 * on an io thread. Results come back on the main thread, so tasks, listener and isLoading are
 * changed only there. onTaskEnd saves the final status, posts a toast, starts the next task and
 * stops the service when none is left. A bound screen reads the live task list and changes
 * statuses through DownloadController.
 */
package com.zentetec.freebookstore.common.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zentetec.freebookstore.R;
import com.zentetec.freebookstore.common.model.bean.db.BookChapterBean;
import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;
import com.zentetec.freebookstore.common.model.bean.db.DownloadTaskBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseService;
import app.codec.ChapterStore;
import app.codec.RxBus;
import app.local.BookCache;
import app.remote.ChapterApi;
import event.ToastEvent;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads the chapters of the books handed to it (extra "extra_coll_book"), one task at a time
 * in the background, into the files the reader reads. Task status: 1 loading, 2 waiting,
 * 3 paused, 4 failed, 5 finished. Tasks are kept in BookCache.
 */
public class FbDownloadService extends BaseService {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_WAIT = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_FINISH = 5;

    public interface DownloadListener {
        void onStatusChanged(int pos, int status);

        /** For STATUS_LOADING, msg is the number of the chapter reached. */
        void onProgress(int pos, int status, String msg);
    }

    public class DownloadController extends Binder {
        public List<DownloadTaskBean> getTasks() {
            // Returns the live list rather than a copy, so positions match the pos values sent to
            // the listener.
            return tasks;
        }

        public void setListener(DownloadListener downloadListener) {
            listener = downloadListener;
        }

        /**
         * Matching is by name, so every task with that title changes. startNext then starts a
         * waiting task if none is loading.
         */
        public void controlTask(String taskName, int status) {
            for (DownloadTaskBean task : tasks) {
                if (task.getTaskName().equals(taskName)) setStatus(task, status);
            }
            startNext();
        }
    }

    private List<DownloadTaskBean> tasks;
    private DownloadListener listener;
    private boolean isLoading;

    @Override
    public void onCreate() {
        super.onCreate();
        // Wrapped in a new ArrayList so that tasks can grow with add.
        tasks = new ArrayList<>(BookCache.getInstance().getDownloadTasks());
        // A task cut off while loading waits to run again.
        for (DownloadTaskBean task : tasks) {
            if (task.getStatus() == STATUS_LOADING) task.setStatus(STATUS_WAIT);
        }
        startNext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadController();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // No screen listens after unbinding, but progress is still recorded on each task.
        listener = null;
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CollBookBean book = (CollBookBean) intent.getSerializableExtra("extra_coll_book");
        // The start that download() sends to itself carries no book, so it only keeps the service
        // started.
        if (book == null) return START_NOT_STICKY;
        DownloadTaskBean task = null;
        for (DownloadTaskBean t : tasks) {
            // If several tasks share the book id, the last one wins; a book already queued is
            // reused rather than added twice.
            if (t.getBookId().equals(book.get_id())) task = t;
        }
        if (task == null) {
            task = new DownloadTaskBean();
            task.setTaskName(book.getTitle());
            task.setBookId(book.get_id());
            tasks.add(task);
        }
        // A loading task keeps its chapter list. Any other task, even a finished or paused one,
        // takes the book's current chapters and is queued again.
        if (task.getStatus() != STATUS_LOADING) {
            task.setBookChapters(book.getBookChapters());
            setStatus(task, STATUS_WAIT);
        }
        startNext();
        return START_NOT_STICKY;
    }

    private void startNext() {
        // Only one task runs at a time, and the first waiting task in list order goes next.
        if (isLoading) return;
        for (DownloadTaskBean task : tasks) {
            if (task.getStatus() == STATUS_WAIT) {
                download(task);
                return;
            }
        }
    }

    private void download(DownloadTaskBean task) {
        isLoading = true;
        // Started, the service outlives the downloads screen that may have only bound it.
        startService(new Intent(this, FbDownloadService.class));
        setStatus(task, STATUS_LOADING);
        List<BookChapterBean> chapters = task.getBookChapters();
        // Chapters are fetched strictly in order, and each success emits its 1-based number, so
        // the third chapter emits 3. The first failure ends the whole task as failed.
        addDisposable(Observable.range(0, chapters.size())
                .concatMapSingle(i -> fetchChapter(task.getBookId(), chapters.get(i)).map(body -> i + 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapter -> onProgress(task, chapter),
                        e -> onTaskEnd(task, STATUS_ERROR, R.string.download_failed),
                        () -> onTaskEnd(task, STATUS_FINISH, R.string.download_finished)));
    }

    // A chapter already on the device is not fetched again.
    private static Single<String> fetchChapter(String bookId, BookChapterBean chapter) {
        // The empty body is ignored, because download maps every result to the chapter number.
        if (ChapterStore.hasChapterFile(bookId, chapter.getTitle())) return Single.just("");
        return ChapterApi.getInstance().getChapterInfo(bookId, chapter.getLink())
                .map(info -> {
                    // Saved under the chapter title, the same key hasChapterFile checks, so a
                    // later run skips this chapter.
                    BookCache.getInstance().saveChapterInfo(bookId, chapter.getTitle(), info.getBody());
                    return info.getBody();
                });
    }

    private void onProgress(DownloadTaskBean task, int chapter) {
        task.setCurrentChapter(chapter);
        if (listener != null) {
            // pos is the task's index in tasks, which matches the list getTasks returns.
            listener.onProgress(tasks.indexOf(task), STATUS_LOADING, String.valueOf(chapter));
        }
    }

    private void onTaskEnd(DownloadTaskBean task, int status, int message) {
        // Cleared before startNext so the next waiting task can start.
        isLoading = false;
        setStatus(task, status);
        RxBus.getInstance().post(new ToastEvent(getString(message, task.getTaskName())));
        startNext();
        // The service stops only when startNext found nothing to run; a screen still bound keeps
        // it alive until it unbinds.
        if (!isLoading) stopSelf();
    }

    private void setStatus(DownloadTaskBean task, int status) {
        task.setStatus(status);
        // Every change is persisted, which is what lets onCreate restore the tasks.
        BookCache.getInstance().saveDownloadTask(task);
        if (listener != null) listener.onStatusChanged(tasks.indexOf(task), status);
    }
}
