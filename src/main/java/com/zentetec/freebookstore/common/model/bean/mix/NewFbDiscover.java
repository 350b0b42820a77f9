/*
 * Mirrors the discover response as nested data: data holds books, a list of sections, and each
 * section has a title and its own list of books.
 */
package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The discover page of one gender: titled sections of books.
 */
public class NewFbDiscover {

    private MixData data;

    public MixData getData() {
        return data;
    }

    public static class MixData {
        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {
            private String title;
            private List<Book> bookList;

            public String getTitle() {
                return title;
            }

            public List<Book> getBookList() {
                return bookList;
            }

            /**
             * An empty subclass, so each section's entries parse with NewFbBook's fields.
             */
            public static class Book extends NewFbBook {
            }
        }
    }
}
