/*
 * Data holder for a category tree nested four levels below the response wrapper: FbBookSort holds
 * SortData groups, each group holds SortItem entries, each entry holds SortInfo categories, and
 * each category holds SubSortList subcategories. All members are plain getters and setters except
 * SubSortList.getName, which runs the stored name through TimeUtils.localize on every read.
 */
package com.zentetec.freebookstore.common.model.bean;

import app.codec.TimeUtils;

import java.util.List;

/**
 * Description:图书分类列表
 */
public class FbBookSort {

    /**
     * code is an int here and reads 0 when never set.
     */
    private int code;
    private String info;
    private String toolTip;
    private String requestId;
    /**
     * Null until setData; the getter returns the stored list itself.
     */
    private List<SortData> data;

    public int getCode() {
        return code;
    }

    public List<SortData> getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<SortData> data) {
        this.data = data;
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

    public static class SortData {

        private String name;
        private List<SortItem> list;

        public String getName() {
            return name;
        }

        public List<SortItem> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<SortItem> list) {
            this.list = list;
        }

        public static class SortItem {

            /**
             * type is an int with no meaning attached in this code; it reads 0 when never set.
             */
            private int type;
            private List<SortInfo> item;

            public List<SortInfo> getItem() {
                return item;
            }

            public int getType() {
                return type;
            }

            public void setItem(List<SortInfo> item) {
                this.item = item;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class SortInfo {

                private String name;
                /**
                 * tagName is declared int, so it holds a number rather than text.
                 */
                private int tagName;
                private int id;
                private String actionUrl;
                private String img;
                /**
                 * The deepest list; null unless setThirdCateList is called.
                 */
                private List<SubSortList> thirdCateList;

                public String getActionUrl() {
                    return actionUrl;
                }

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public int getTagName() {
                    return tagName;
                }

                public List<SubSortList> getThirdCateList() {
                    return thirdCateList;
                }

                public void setActionUrl(String actionUrl) {
                    this.actionUrl = actionUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTagName(int tagName) {
                    this.tagName = tagName;
                }

                public void setThirdCateList(List<SubSortList> thirdCateList) {
                    this.thirdCateList = thirdCateList;
                }

                public static class SubSortList {

                    private int id;
                    private String name;
                    private String authorCategory;

                    public String getAuthorCategory() {
                        return authorCategory;
                    }

                    public int getId() {
                        return id;
                    }

                    /**
                     * Unlike every other getter in this tree, this one does not return the field
                     * as stored: each call passes name to TimeUtils.localize and returns that
                     * result, so no getter exposes the raw value.
                     */
                    public String getName() {
                        return TimeUtils.localize(name);
                    }

                    public void setAuthorCategory(String authorCategory) {
                        this.authorCategory = authorCategory;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    /**
                     * Stores the raw string; localization happens only on read, so a name that is
                     * read and then set back is localized again on the next read.
                     */
                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
