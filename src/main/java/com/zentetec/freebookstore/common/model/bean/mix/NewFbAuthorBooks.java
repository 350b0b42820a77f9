/*
 * Wraps a response whose data list holds an author's books, each parsed with NewFbBook's fields.
 */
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

    public static class Book extends NewFbBook {
    }
}
