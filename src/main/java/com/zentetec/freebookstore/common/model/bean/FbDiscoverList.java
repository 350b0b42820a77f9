/*
 * Models a discovery list response: an int code, the strings info, requestId and toolTip, and a
 * list of DiscoverListData sections. Each section has display settings, an action name and URL,
 * and a list of DiscoverListBookInfo books. The shape matches FbDiscoverData except for the added
 * top-level strings and a String nameText where FbDiscoverData uses Object. The two are unrelated
 * types, so a value of one cannot be assigned to the other. All types only store and return
 * values, and lists are shared by reference.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbDiscoverList {

    /**
     * code is an int defaulting to 0. info, requestId and toolTip are strings that stay null until
     * set and are returned without checks.
     */
    private int code;
    private String info;
    private String requestId;
    private String toolTip;
    /**
     * getData returns this list itself, so a caller that sorts or removes entries changes what
     * later callers see.
     */
    private List<DiscoverListData> data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getToolTip() {
        return toolTip;
    }

    public List<DiscoverListData> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public void setData(List<DiscoverListData> data) {
        this.data = data;
    }

    /**
     * One section of the list. show, showCount and flag are stored as ints and given no meaning
     * here, and showCount is not tied to the size of list.
     */
    public static class DiscoverListData {
        /**
         * A String here, so only text can be stored, unlike the Object field of the same name in
         * FbDiscoverData.DiscoverData.
         */
        private String nameText;
        private int showCount;
        private int show;
        private String actionName;
        private int flag;
        private int id;
        private String name;
        /**
         * Stored as a plain string with no URL parsing or validation; null and empty values are
         * kept as given.
         */
        private String actionUrl;
        /**
         * Null until setList runs, so code iterating a section must handle a missing book list.
         */
        private List<DiscoverListBookInfo> list;

        public String getNameText() {
            return nameText;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getShow() {
            return show;
        }

        public String getActionName() {
            return actionName;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public List<DiscoverListBookInfo> getList() {
            return list;
        }

        public void setNameText(String nameText) {
            this.nameText = nameText;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setList(List<DiscoverListBookInfo> list) {
            this.list = list;
        }

        /**
         * One book entry with the same fourteen fields as FbDiscoverData.DiscoverBookInfo and
         * FbCategoryList.CategoryBookInfo. The three are distinct classes with no shared base, so
         * a field added to one does not appear in the others.
         */
        public static class DiscoverListBookInfo {
            private String authorName;
            private String bookStatue;
            private String cover;
            private String categoryName;
            /**
             * wordCount, grade and popularity are strings, so comparing them as strings is
             * lexical: "9" sorts after "10".
             */
            private String wordCount;
            /**
             * categorySec and categoryThr are ints and read 0 when unset, so 0 cannot be told
             * apart from a missing value.
             */
            private int categorySec;
            private int categoryThr;
            private String grade;
            private String bookid;
            private String categoryColor;
            private String popularity;
            private String intro;
            private String online;
            private String newBookName;

            public String getAuthorName() {
                return authorName;
            }

            public String getBookStatue() {
                return bookStatue;
            }

            public String getCover() {
                return cover;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getWordCount() {
                return wordCount;
            }

            public int getCategorySec() {
                return categorySec;
            }

            public int getCategoryThr() {
                return categoryThr;
            }

            public String getGrade() {
                return grade;
            }

            public String getBookid() {
                return bookid;
            }

            public String getCategoryColor() {
                return categoryColor;
            }

            public String getPopularity() {
                return popularity;
            }

            public String getIntro() {
                return intro;
            }

            public String getOnline() {
                return online;
            }

            public String getNewBookName() {
                return newBookName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setBookStatue(String bookStatue) {
                this.bookStatue = bookStatue;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setWordCount(String wordCount) {
                this.wordCount = wordCount;
            }

            public void setCategorySec(int categorySec) {
                this.categorySec = categorySec;
            }

            public void setCategoryThr(int categoryThr) {
                this.categoryThr = categoryThr;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setBookid(String bookid) {
                this.bookid = bookid;
            }

            public void setCategoryColor(String categoryColor) {
                this.categoryColor = categoryColor;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public void setNewBookName(String newBookName) {
                this.newBookName = newBookName;
            }
        }
    }
}
