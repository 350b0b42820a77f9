/*
 * Carries an error_code string and a list of ChapterInfo records, each holding a chapter's
 * content, id, flag, isVip and name as strings. Both types are plain holders: getters return
 * fields as set, and the list is shared by reference.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbChapterInfo {

    /**
     * Kept as a String, so comparing it to a status value needs equals rather than ==, and an
     * unset value is null rather than 0.
     */
    private String error_code;
    private List<ChapterInfo> chapterList;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public List<ChapterInfo> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterInfo> chapterList) {
        this.chapterList = chapterList;
    }

    public static class ChapterInfo {
        private String content;
        private String id;
        private String flag;
        /**
         * isVip is a string, not a boolean, so any check on it must compare text.
         */
        private String isVip;
        private String name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
