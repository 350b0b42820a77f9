/*
 * Wraps one book's detail response in a data object whose fields can only be read after parsing.
 * convert turns those details into a CollBookBean by copying the text fields across and filling
 * the fields it lacks with fixed values.
 */
package com.zentetec.freebookstore.common.model.bean.mix;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

/**
 * The details of one book.
 */
public class NewFbBookInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status "1" is a finished book; update is yyyy-MM-dd HH:mm:ss; follow_num and grade are
     * numbers as text.
     */
    public static class DataBean {
        private String bid;
        private String title;
        private String author;
        private String cover;
        private String category;
        private String site;
        private String status;
        private String update;
        private String follow_num;
        private String grade;
        /**
         * The only numeric field parsed as an int; it becomes the shelf bean's chapter count.
         */
        private int chapter_num;
        private String intro;

        public String getBid() {
            return bid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getCategory() {
            return category;
        }

        public String getSite() {
            return site;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdate() {
            return update;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getGrade() {
            return grade;
        }

        public int getChapter_num() {
            return chapter_num;
        }

        public String getIntro() {
            return intro;
        }

        /**
         * Builds the shelf bean of this book, the way FbBookInfo's BookInfo.convert does.
         */
        public CollBookBean convert() {
            CollBookBean bookBean = new CollBookBean();
            // bid becomes the shelf id. FbDownloadService keys its tasks on this same id through
            // get_id, so a re-sent book finds its existing task.
            bookBean.set_id(bid);
            bookBean.setTitle(title);
            bookBean.setShortIntro(intro);
            bookBean.setCover(cover);
            bookBean.setAuthor(author);
            // update is copied as raw text and is not parsed as a date.
            bookBean.setUpdated(update);
            bookBean.setChaptersCount(chapter_num);
            // The remaining values are fixed: hasCp is true, with no followers, a retention of 50
            // and an empty last chapter. follow_num, grade, status, site and category are not
            // carried over.
            bookBean.setHasCp(true);
            bookBean.setLatelyFollower(0);
            bookBean.setRetentionRatio(50d);
            bookBean.setLastChapter("");
            bookBean.setIsLocal(false);
            return bookBean;
        }
    }
}
