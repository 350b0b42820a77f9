/*
 * A plain holder for one download task, with no logic of its own. FbDownloadService creates it,
 * persists it through BookCache on every status change, and finds tasks by bookId or taskName.
 */
package com.zentetec.freebookstore.common.model.bean.db;

import java.util.List;

/**
 * A book's chapter download, shown in the download manager; status takes the codes that
 * FbDownloadActivity switches on.
 */
public class DownloadTaskBean {

    private String taskName;
    private String bookId;
    /**
     * Holds one of FbDownloadService's STATUS_ codes, 1 to 5; a new task keeps 0 until the service
     * sets it.
     */
    private int status;
    /**
     * This is the count of chapters done, because the service stores the finished chapter's index
     * plus one: 3 after the third chapter.
     */
    private int currentChapter;
    /**
     * The chapters to fetch, in order. The service reads this list when the task starts, so it has
     * to be set first.
     */
    private List<BookChapterBean> bookChapters;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
