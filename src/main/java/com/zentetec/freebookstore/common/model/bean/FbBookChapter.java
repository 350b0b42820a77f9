/*
 * Plain data holder for a chapter listing: a top-level record with a date string, an error code
 * and a list of ChapterList entries, each of which carries its own list of ChaptersInfo chapters.
 * Every member is a getter or setter over a private field, with no validation, copying or derived
 * values, so whatever is set comes back as is, null included.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbBookChapter {

    /**
     * Kept as a String; nothing here parses it.
     */
    private String date;
    /**
     * A String rather than a number, so callers compare it as text.
     */
    private String error_code;
    /**
     * Stays null until setList is called; getList returns the same list object, so changes made
     * through it show in this record.
     */
    private List<ChapterList> list;

    public String getDate() {
        return date;
    }

    public String getError_code() {
        return error_code;
    }

    public List<ChapterList> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setList(List<ChapterList> list) {
        this.list = list;
    }

    /**
     * One group of chapters: identifiers, a name and the nested bookChapters list.
     */
    public static class ChapterList {

        private String bookId;
        /**
         * The int fields buyout, id and idx read 0 when never set, which cannot be told apart from
         * a stored 0.
         */
        private int buyout;
        /**
         * Typed Object, so any value can be stored; readers must check the runtime type before
         * casting.
         */
        private Object code;
        private Object cpVolumeId;
        private int id;
        private int idx;
        private String name;
        private Object other;
        /**
         * Same ownership as the outer list: the getter hands back the stored reference, not a
         * copy.
         */
        private List<ChaptersInfo> bookChapters;

        public List<ChaptersInfo> getBookChapters() {
            return bookChapters;
        }

        public String getBookId() {
            return bookId;
        }

        public int getBuyout() {
            return buyout;
        }

        public Object getCode() {
            return code;
        }

        public Object getCpVolumeId() {
            return cpVolumeId;
        }

        public int getId() {
            return id;
        }

        public int getIdx() {
            return idx;
        }

        public String getName() {
            return name;
        }

        public Object getOther() {
            return other;
        }

        public void setBookChapters(List<ChaptersInfo> bookChapters) {
            this.bookChapters = bookChapters;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBuyout(int buyout) {
            this.buyout = buyout;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setCpVolumeId(Object cpVolumeId) {
            this.cpVolumeId = cpVolumeId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        /**
         * One chapter entry with indexes, flags, two long timestamps and a word count.
         */
        public static class ChaptersInfo {

            /**
             * Spelled bookid, lowercase, unlike bookId in ChapterList, so the getters are
             * getBookid here and getBookId there.
             */
            private String bookid;
            /**
             * chapterNum is an Object while chapterindex and idx are ints, so these number-like
             * fields need different handling.
             */
            private Object chapterNum;
            private int chapterindex;
            private Object charge;
            private Object contentstatus;
            private Object cpautoid;
            /**
             * createDate and updateDate are longs; the code attaches no unit to them.
             */
            private long createDate;
            private int id;
            private int idx;
            /**
             * isVip is a String, not a boolean, so a test on it is a string comparison.
             */
            private String isVip;
            private String name;
            /**
             * status, volumeId and wordCount read 0 when never set.
             */
            private int status;
            private long updateDate;
            private int volumeId;
            private int wordCount;

            public String getBookid() {
                return bookid;
            }

            public Object getChapterNum() {
                return chapterNum;
            }

            public int getChapterindex() {
                return chapterindex;
            }

            public Object getCharge() {
                return charge;
            }

            public Object getContentstatus() {
                return contentstatus;
            }

            public Object getCpautoid() {
                return cpautoid;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getId() {
                return id;
            }

            public int getIdx() {
                return idx;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public int getVolumeId() {
                return volumeId;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setBookid(String bookid) {
                this.bookid = bookid;
            }

            public void setChapterNum(Object chapterNum) {
                this.chapterNum = chapterNum;
            }

            public void setChapterindex(int chapterindex) {
                this.chapterindex = chapterindex;
            }

            public void setCharge(Object charge) {
                this.charge = charge;
            }

            public void setContentstatus(Object contentstatus) {
                this.contentstatus = contentstatus;
            }

            public void setCpautoid(Object cpautoid) {
                this.cpautoid = cpautoid;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setVolumeId(int volumeId) {
                this.volumeId = volumeId;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }
        }
    }
}
