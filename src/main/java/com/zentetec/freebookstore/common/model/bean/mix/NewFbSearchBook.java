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

    public static class Book extends NewFbBook {
    }
}
