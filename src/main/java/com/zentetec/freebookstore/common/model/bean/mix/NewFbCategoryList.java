package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * One page of the books of a category.
 */
public class NewFbCategoryList {

    private List<Book> data;

    public List<Book> getData() {
        return data;
    }

    public static class Book extends NewFbBook {
    }
}
