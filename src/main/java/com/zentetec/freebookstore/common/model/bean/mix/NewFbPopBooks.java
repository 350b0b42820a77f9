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

    public static class Book extends NewFbBook {
    }
}
