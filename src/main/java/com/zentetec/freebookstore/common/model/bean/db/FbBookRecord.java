/*
 * A plain reading-history holder with paired getters and setters and no logic. Nothing is checked
 * or derived, so any field may stay null until it is set.
 */
package com.zentetec.freebookstore.common.model.bean.db;

/**
 * One entry of the reading history.
 */
public class FbBookRecord {

    /**
     * The only field that identifies the book; the others describe it.
     */
    private String bookId;
    private String cover;
    private String title;
    private String author;
    private String introduction;

    public String getBookId() {
        return bookId;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
