/*
 * Models a hot-search response: an int code, a list of HotBooksBean book records and a list of
 * HotWordsBean search terms. Both nested types are plain holders whose getters return fields as
 * set. The lists are shared by reference and stay null until set.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbHotWord {

    private int code;
    /**
     * hotBooks and hotWords are independent lists; nothing links an entry in one to an entry in
     * the other.
     */
    private List<HotBooksBean> hotBooks;
    private List<HotWordsBean> hotWords;

    public int getCode() {
        return code;
    }

    public List<HotBooksBean> getHotBooks() {
        return hotBooks;
    }

    public List<HotWordsBean> getHotWords() {
        return hotWords;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHotBooks(List<HotBooksBean> hotBooks) {
        this.hotBooks = hotBooks;
    }

    public void setHotWords(List<HotWordsBean> hotWords) {
        this.hotWords = hotWords;
    }

    /**
     * One book with fourteen fields, every one a string, including id. The fields use other names
     * than the book records in the other feed models, such as author, cateColor, summary and
     * words.
     */
    public static class HotBooksBean {
        private String author;
        private String bookStatue;
        private String cateColor;
        private String categoryName;
        private String cover;
        private String grade;
        private String id;
        /**
         * ios_id and IOS_id are two separate fields whose names differ only in case, each with its
         * own getter and setter. Setting one leaves the other untouched, so a reader must pick the
         * one that was filled.
         */
        private String ios_id;
        private String IOS_id;
        private String name;
        private String online;
        private String popularity;
        /**
         * words and popularity are strings, so comparing them as strings is lexical: "9" sorts
         * after "10".
         */
        private String summary;
        private String words;

        public String getAuthor() {
            return author;
        }

        public String getBookStatue() {
            return bookStatue;
        }

        public String getCateColor() {
            return cateColor;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCover() {
            return cover;
        }

        public String getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getIos_id() {
            return ios_id;
        }

        public String getIOS_id() {
            return IOS_id;
        }

        public String getName() {
            return name;
        }

        public String getOnline() {
            return online;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getSummary() {
            return summary;
        }

        public String getWords() {
            return words;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookStatue(String bookStatue) {
            this.bookStatue = bookStatue;
        }

        public void setCateColor(String cateColor) {
            this.cateColor = cateColor;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIos_id(String ios_id) {
            this.ios_id = ios_id;
        }

        public void setIOS_id(String IOS_id) {
            this.IOS_id = IOS_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * One search term: id and text as strings plus an int type that this class stores without
     * interpreting; type reads 0 when unset.
     */
    public static class HotWordsBean {
        /**
         * As in HotBooksBean, ios_id and IOS_id are distinct fields differing only in case, and
         * they are read and written independently.
         */
        private String ios_id;
        private String id;
        private String text;
        private String IOS_id;
        private int type;

        public String getIos_id() {
            return ios_id;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getIOS_id() {
            return IOS_id;
        }

        public int getType() {
            return type;
        }

        public void setIos_id(String ios_id) {
            this.ios_id = ios_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setIOS_id(String IOS_id) {
            this.IOS_id = IOS_id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
