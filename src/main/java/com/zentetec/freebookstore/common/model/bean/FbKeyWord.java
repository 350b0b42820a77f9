package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

/**
 * Search words: the hot words, or the words suggested for what is typed.
 */
public class FbKeyWord {

    private List<SearchKeywordInfo> data;

    public List<SearchKeywordInfo> getData() {
        return data;
    }

    public static class SearchKeywordInfo {
        private String text;

        public String getText() {
            return text;
        }
    }
}
