/*
 * Data holder for a book detail response: a wrapper with a code, a message, a trace id and a
 * BookData payload. BookData carries two headline strings, the main BookInfo, and two lists of
 * related books typed OtherBooks and PopularBooks. Apart from getters and setters, BookInfo has a
 * toString that prints all its fields and a convert method that builds a new CollBookBean from
 * some of them, filling the rest with fixed values; the two list element types have no conversion.
 */
package com.zentetec.freebookstore.common.model.bean;

import com.zentetec.freebookstore.common.model.bean.db.CollBookBean;

import java.util.List;

/**
 * Description:图书详情类
 */
public class FbBookInfo {

    /**
     * code is a String here, so any success check on it compares text.
     */
    private String code;
    private String msg;
    /**
     * Null until setData; getData hands back the stored BookData, so changes made through it show
     * here.
     */
    private BookData data;
    /**
     * Typed Object, so any value may be stored; nothing in this class reads it.
     */
    private Object traceId;

    public String getCode() {
        return code;
    }

    public BookData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BookData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    /**
     * The payload; any of its fields stays null if never set.
     */
    public static class BookData {

        /**
         * vcontent and vtitle are plain strings with no link to bookVo in this code.
         */
        private String vcontent;
        private String vtitle;
        /**
         * The only element here that can be turned into a CollBookBean, through convert.
         */
        private BookInfo bookVo;
        private List<OtherBooks> otherBookList;
        /**
         * Elements hold a smaller field set than BookInfo: author, id, image, grade, popularity,
         * name and the getOnline string.
         */
        private List<PopularBooks> everyoneLookBookList;

        public BookInfo getBookVo() {
            return bookVo;
        }

        public List<PopularBooks> getEveryoneLookBookList() {
            return everyoneLookBookList;
        }

        public List<OtherBooks> getOtherBookList() {
            return otherBookList;
        }

        public String getVcontent() {
            return vcontent;
        }

        public String getVtitle() {
            return vtitle;
        }

        public void setBookVo(BookInfo bookVo) {
            this.bookVo = bookVo;
        }

        public void setEveryoneLookBookList(List<PopularBooks> everyoneLookBookList) {
            this.everyoneLookBookList = everyoneLookBookList;
        }

        public void setOtherBookList(List<OtherBooks> otherBookList) {
            this.otherBookList = otherBookList;
        }

        public void setVcontent(String vcontent) {
            this.vcontent = vcontent;
        }

        public void setVtitle(String vtitle) {
            this.vtitle = vtitle;
        }

        /**
         * The main book record; every field except bookChapterCount is a String, so values like
         * wordCount and popularity are text.
         */
        public static class BookInfo {

            private String categoryColor;
            /**
             * The one numeric field; it reads 0 when never set, and convert passes that 0 on as
             * the chapter count.
             */
            private int bookChapterCount;
            private String bookStatue;
            private String bookId;
            /**
             * Not copied by convert, so a converted bean carries no word count from this record.
             */
            private String wordCount;
            private String bookImg;
            private String updateDate;
            private String online;
            private String categoryName;
            private String authorName;
            private String grade;
            private String introduction;
            private String bookName;
            private String popularity;

            public String getCategoryColor() {
                return categoryColor;
            }

            public int getBookChapterCount() {
                return bookChapterCount;
            }

            public String getBookStatue() {
                return bookStatue;
            }

            public String getBookId() {
                return bookId;
            }

            public String getWordCount() {
                return wordCount;
            }

            public String getBookImg() {
                return bookImg;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getOnline() {
                return online;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getGrade() {
                return grade;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getBookName() {
                return bookName;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setCategoryColor(String categoryColor) {
                this.categoryColor = categoryColor;
            }

            public void setBookChapterCount(int bookChapterCount) {
                this.bookChapterCount = bookChapterCount;
            }

            public void setBookStatue(String bookStatue) {
                this.bookStatue = bookStatue;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public void setWordCount(String wordCount) {
                this.wordCount = wordCount;
            }

            public void setBookImg(String bookImg) {
                this.bookImg = bookImg;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            /**
             * Prints every field, quoting the String ones and leaving bookChapterCount unquoted; a
             * null field appears as the text null.
             */
            @Override
            public String toString() {
                return "BookInfo{" +
                        "categoryColor='" + categoryColor + '\'' +
                        ", bookChapterCount=" + bookChapterCount +
                        ", bookStatue='" + bookStatue + '\'' +
                        ", bookId='" + bookId + '\'' +
                        ", wordCount='" + wordCount + '\'' +
                        ", bookImg='" + bookImg + '\'' +
                        ", updateDate='" + updateDate + '\'' +
                        ", online='" + online + '\'' +
                        ", categoryName='" + categoryName + '\'' +
                        ", authorName='" + authorName + '\'' +
                        ", grade='" + grade + '\'' +
                        ", introduction='" + introduction + '\'' +
                        ", bookName='" + bookName + '\'' +
                        ", popularity='" + popularity + '\'' +
                        '}';
            }

            /**
             * Builds a fresh CollBookBean on each call, so two calls give two separate objects and
             * later changes to this BookInfo do not reach an earlier result. Seven fields are
             * copied through their getters; categoryColor, bookStatue, wordCount, online,
             * categoryName, grade and popularity are not carried over.
             */
            public CollBookBean convert() {

                CollBookBean bookBean = new CollBookBean();
                // The book id becomes the bean's _id, null included, so the bean's identity comes
                // from bookId.
                bookBean.set_id(getBookId());
                bookBean.setTitle(getBookName());
                bookBean.setShortIntro(getIntroduction());
                bookBean.setCover(getBookImg());
                bookBean.setAuthor(getAuthorName());
                // updateDate is passed on as the same string, unparsed.
                bookBean.setUpdated(getUpdateDate());
                // For example, a BookInfo with bookChapterCount 120 yields a bean whose chapter
                // count is 120.
                bookBean.setChaptersCount(getBookChapterCount());
                // From here down the values are constants, the same for every book: hasCp true,
                // latelyFollower 0, retentionRatio 50.0, an empty lastChapter and isLocal false.
                bookBean.setHasCp(true);
                bookBean.setLatelyFollower(0);
                // A double literal; grade and popularity play no part in it.
                bookBean.setRetentionRatio(50d);
                bookBean.setLastChapter("");
                bookBean.setIsLocal(false);

                // Returned without any check, so a BookInfo whose String fields are all null still
                // yields a bean, with null title, cover, author and intro.
                return bookBean;
            }

        }

        /**
         * The same fourteen fields as BookInfo with plain accessors, but no convert or toString,
         * so its entries must be mapped by hand to become a CollBookBean.
         */
        public static class OtherBooks {

            private String categoryColor;
            private int bookChapterCount;
            private String bookStatue;
            private String bookId;
            private String wordCount;
            private String bookImg;
            private String updateDate;
            private String online;
            private String categoryName;
            private String authorName;
            private String grade;
            private String introduction;
            private String bookName;
            private String popularity;

            public String getCategoryColor() {
                return categoryColor;
            }

            public int getBookChapterCount() {
                return bookChapterCount;
            }

            public String getBookStatue() {
                return bookStatue;
            }

            public String getBookId() {
                return bookId;
            }

            public String getWordCount() {
                return wordCount;
            }

            public String getBookImg() {
                return bookImg;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getOnline() {
                return online;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getGrade() {
                return grade;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getBookName() {
                return bookName;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setCategoryColor(String categoryColor) {
                this.categoryColor = categoryColor;
            }

            public void setBookChapterCount(int bookChapterCount) {
                this.bookChapterCount = bookChapterCount;
            }

            public void setBookStatue(String bookStatue) {
                this.bookStatue = bookStatue;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public void setWordCount(String wordCount) {
                this.wordCount = wordCount;
            }

            public void setBookImg(String bookImg) {
                this.bookImg = bookImg;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }
        }

        /**
         * Seven fields, all Strings.
         */
        public static class PopularBooks {

            private String authorName;
            private String bookId;
            /**
             * The field itself is named getOnline, so its accessors are getGetOnline and
             * setGetOnline, while BookInfo's matching field is online with getOnline.
             */
            private String getOnline;
            private String bookImg;
            private String grade;
            private String popularity;
            private String bookName;

            public String getAuthorName() {
                return authorName;
            }

            public String getBookId() {
                return bookId;
            }

            public String getGetOnline() {
                return getOnline;
            }

            public String getBookImg() {
                return bookImg;
            }

            public String getGrade() {
                return grade;
            }

            public String getPopularity() {
                return popularity;
            }

            public String getBookName() {
                return bookName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public void setGetOnline(String getOnline) {
                this.getOnline = getOnline;
            }

            public void setBookImg(String bookImg) {
                this.bookImg = bookImg;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            /**
             * Prints all seven fields in declaration order, each quoted.
             */
            @Override
            public String toString() {
                return "PopularBooks{" +
                        "authorName='" + authorName + '\'' +
                        ", bookId='" + bookId + '\'' +
                        ", getOnline='" + getOnline + '\'' +
                        ", bookImg='" + bookImg + '\'' +
                        ", grade='" + grade + '\'' +
                        ", popularity='" + popularity + '\'' +
                        ", bookName='" + bookName + '\'' +
                        '}';
            }
        }

    }
}
