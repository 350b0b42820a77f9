package com.zentetec.freebookstore.common.model.bean.db;

import java.io.Serializable;

/**
 * One chapter of a book: its title and the link its text is fetched by. Kept with the book on the
 * shelf, so it travels inside CollBookBean.
 */
public class BookChapterBean implements Serializable {

    private String id;
    private String link;
    private String title;
    private String bookId;

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
