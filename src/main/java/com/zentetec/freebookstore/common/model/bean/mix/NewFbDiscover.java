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
    }
}
