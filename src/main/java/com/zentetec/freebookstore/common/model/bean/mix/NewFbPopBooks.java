package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * Popular books of one category and site.
 */
public class NewFbPopBooks {

    private List<Book> data;

    public List<Book> getData() {
        return data;
    }

    public static class Book {
        private String bid;
        private String cover;
        private String title;
        private String category;

        public String getBid() {
            return bid;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory() {
            return category;
        }
    }
}
