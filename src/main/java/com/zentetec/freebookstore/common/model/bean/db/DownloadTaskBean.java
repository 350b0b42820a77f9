package com.zentetec.freebookstore.common.model.bean.db;

/**
 * A book's chapter download, shown in the download manager; status takes the codes that
 * FbDownloadActivity switches on.
 */
public class DownloadTaskBean {

    private String taskName;
    private String bookId;
    private int status;
    private int currentChapter;

    public String getTaskName() {
        return taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }
}
