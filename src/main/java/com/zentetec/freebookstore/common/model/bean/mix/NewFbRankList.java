package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The books of one rank list.
 */
public class NewFbRankList {

    private List<Book> data;

    public List<Book> getData() {
        return data;
    }

    public static class Book extends NewFbBook {
    }
}
