package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The books of one author.
 */
public class NewFbAuthorBooks {

    private List<Book> data;

    public List<Book> getData() {
        return data;
    }

    public static class Book {
        private String bid;
        private String cover;
        private String title;
        private String author;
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

        public String getIntro() {
            return intro;
        }
    }
}
