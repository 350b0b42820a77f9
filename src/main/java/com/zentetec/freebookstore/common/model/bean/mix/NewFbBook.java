package com.zentetec.freebookstore.common.model.bean.mix;

/**
 * A book as the server's lists give it; each list's Book is one of these.
 */
public class NewFbBook {
    private String bid;
    private String cover;
    private String title;
    private String author;
    private String category;
    private String intro;

    public String getBid() {
        return bid;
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

    public String getCategory() {
        return category;
    }

    public String getIntro() {
        return intro;
    }
}
