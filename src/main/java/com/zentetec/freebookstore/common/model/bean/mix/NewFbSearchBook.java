package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The books found for a search word.
 */
public class NewFbSearchBook {

    private List<Book> data;

    public List<Book> getData() {
        return data;
    }

    public static class Book {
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
}
