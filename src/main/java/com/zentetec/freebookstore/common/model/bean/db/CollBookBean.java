/*
 * A serializable bean holding a book's metadata, reading state and an optional chapter list.
 * Identity rests on _id alone through equals and hashCode, so a set or map of beans keeps one
 * entry per book even when titles, chapters or reading state differ. Because bookChapters is a
 * field, the whole chapter list travels with the bean when it is put into an Intent.
 */
package com.zentetec.freebookstore.common.model.bean.db;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A book on the shelf with its chapter list. Two beans with the same _id are the same book.
 */
public class CollBookBean implements Serializable {

    private String _id;
    private String title;
    private String author;
    private String cover;
    private String shortIntro;
    private String updated;
    private int chaptersCount;
    private boolean hasCp;
    private int latelyFollower;
    private double retentionRatio;
    private String lastChapter;
    private boolean isLocal;
    private boolean isUpdate;
    /**
     * Time of the last reading, as yyyy-MM-dd HH:mm:ss.
     */
    private String lastRead;
    /**
     * Null means the list has not been fetched yet; the reader checks for null to decide whether
     * to request it.
     */
    private List<BookChapterBean> bookChapters;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    @Override
    public boolean equals(Object o) {
        // Two beans whose _id is null count as equal, since Objects.equals treats two nulls as
        // equal.
        return o instanceof CollBookBean && Objects.equals(_id, ((CollBookBean) o)._id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null _id, which keeps it consistent with equals.
        return Objects.hashCode(_id);
    }
}
