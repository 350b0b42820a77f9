package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The rank lists of each site and gender. code 0 means the request failed.
 */
public class NewFbRank {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * gender joins site and gender, e.g. "cread_male".
     */
    public static class DataBean {
        private String gender;
        private List<ListBean> list;

        public String getGender() {
            return gender;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
