/*
 * Models a paged category result: an int code, the current page number, one CategoryList1 with its
 * list of CategoryList2 entries, and a list of CategoryBookInfo records. Every type is a plain
 * holder with paired getters and setters and no logic, so values come back exactly as set. Object
 * fields and lists stay null until a setter assigns them. The types nest: FbCategoryList owns one
 * CategoryList1, which owns a list of CategoryList2.
 */
package com.zentetec.freebookstore.common.model.bean;

import java.util.List;

public class FbCategoryList {
    /**
     * Int fields default to 0 when never set, so a code or curpage of 0 cannot be told apart from
     * a missing value.
     */
    private int code;
    private int curpage;
    private CategoryList1 cateListTwo;
    /**
     * getDataList hands back this list itself, not a copy, so a caller that modifies it changes
     * this object's state.
     */
    private List<CategoryBookInfo> dataList;

    public CategoryList1 getCateListTwo() {
        return cateListTwo;
    }

    public int getCode() {
        return code;
    }

    public int getCurpage() {
        return curpage;
    }

    public List<CategoryBookInfo> getDataList() {
        return dataList;
    }

    public void setCateListTwo(CategoryList1 cateListTwo) {
        this.cateListTwo = cateListTwo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setDataList(List<CategoryBookInfo> dataList) {
        this.dataList = dataList;
    }

    /**
     * Holds bookStatus, sortType and thirdCateId as ints next to the list of CategoryList2
     * entries. Nothing here checks that thirdCateId matches the id of any entry in thirdCateList.
     */
    public static class CategoryList1 {
        private int bookStatus;
        private int sortType;
        private int thirdCateId;
        /**
         * Null until setThirdCateList is called, so code that iterates it needs a null check.
         */
        private List<CategoryList2> thirdCateList;

        public int getBookStatus() {
            return bookStatus;
        }

        public int getSortType() {
            return sortType;
        }

        public int getThirdCateId() {
            return thirdCateId;
        }

        public List<CategoryList2> getThirdCateList() {
            return thirdCateList;
        }

        public void setBookStatus(int bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setThirdCateId(int thirdCateId) {
            this.thirdCateId = thirdCateId;
        }

        public void setThirdCateList(List<CategoryList2> thirdCateList) {
            this.thirdCateList = thirdCateList;
        }

        /**
         * One entry with an int id, a name and an authorCategory string. The id is an int here,
         * while the book records below keep bookid as a string.
         */
        public static class CategoryList2 {
            private String authorCategory;
            private int id;
            private String name;

            public String getAuthorCategory() {
                return authorCategory;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setAuthorCategory(String authorCategory) {
                this.authorCategory = authorCategory;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * One book record with twelve string fields and two int fields. wordCount, grade and
     * popularity are strings, so ordering them as strings compares lexically: "9" sorts after
     * "10".
     */
    public static class CategoryBookInfo {
        private String authorName;
        private String bookStatue;
        private String bookid;
        private String categoryColor;
        private String categoryName;
        /**
         * categorySec and categoryThr are ints, unlike the string fields around them, so an unset
         * value reads as 0 rather than null.
         */
        private int categorySec;
        private int categoryThr;
        private String cover;
        private String grade;
        private String intro;
        private String newBookName;
        private String online;
        private String popularity;
        private String wordCount;

        public String getAuthorName() {
            return authorName;
        }

        public String getBookStatue() {
            return bookStatue;
        }

        public String getBookid() {
            return bookid;
        }

        public String getCategoryColor() {
            return categoryColor;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategorySec() {
            return categorySec;
        }

        public int getCategoryThr() {
            return categoryThr;
        }

        public String getCover() {
            return cover;
        }

        public String getGrade() {
            return grade;
        }

        public String getIntro() {
            return intro;
        }

        public String getNewBookName() {
            return newBookName;
        }

        public String getOnline() {
            return online;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getWordCount() {
            return wordCount;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBookStatue(String bookStatue) {
            this.bookStatue = bookStatue;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategorySec(int categorySec) {
            this.categorySec = categorySec;
        }

        public void setCategoryThr(int categoryThr) {
            this.categoryThr = categoryThr;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNewBookName(String newBookName) {
            this.newBookName = newBookName;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }
    }
}
