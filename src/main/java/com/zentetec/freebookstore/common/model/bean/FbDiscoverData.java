/*
 * Models a discovery feed: an int code and a list of DiscoverData sections, each carrying display
 * settings, an action name and URL, and a list of DiscoverBookInfo records. All three types are
 * plain holders with getters and setters and no logic, so fields come back exactly as set and
 * lists are shared by reference. DiscoverBookInfo has the same fourteen fields as the book records
 * in FbCategoryList and FbDiscoverList. It is a separate class, though, so values must be copied
 * field by field to move between them.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbDiscoverData {
    /**
     * Defaults to 0 when never set, so a missing code and a code of 0 read the same.
     */
    private int code;
    private List<DiscoverData> data;
    public int getCode() {
        return code;
    }

    public List<DiscoverData> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setData(List<DiscoverData> data) {
        this.data = data;
    }
    /**
     * One feed section. showCount, show and flag are ints that this class only stores and never
     * interprets.
     */
    public static class DiscoverData {

        /**
         * Typed as Object, unlike the String nameText in FbDiscoverList.DiscoverListData. It holds
         * whatever value was set, including null, so callers must check its runtime type or call
         * toString before using it as text.
         */
        private Object nameText;
        /**
         * Independent of list: nothing here trims list to showCount entries or checks that the two
         * agree.
         */
        private int showCount;
        private int show;
        private String actionName;
        private int flag;
        private int id;
        private String name;
        /**
         * actionName and actionUrl are plain strings stored without validation; a null or empty
         * URL is returned as is.
         */
        private String actionUrl;
        /**
         * getList returns this same reference, so edits made by a caller change this section.
         */
        private List<DiscoverBookInfo> list;

        public Object getNameText() {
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

        public List<DiscoverBookInfo> getList() {
            return list;
        }

        public void setNameText(Object nameText) {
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

        public void setList(List<DiscoverBookInfo> list) {
            this.list = list;
        }

        /**
         * One book in a section. wordCount, grade and popularity are strings, so comparing them as
         * strings is lexical: "9" sorts after "10". categorySec and categoryThr are ints and read
         * 0 when unset.
         */
        public static class DiscoverBookInfo {
            private String authorName;
            private String bookStatue;
            private String cover;
            private String categoryName;
            private String wordCount;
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
