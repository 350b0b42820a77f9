package com.zentetec.freebookstore.common.model.bean.mix;

import java.util.List;

/**
 * The categories, one list per gender ("male" / "female").
 */
public class NewFbBookSort {

    private List<CatelogueList> catelogueData;

    public List<CatelogueList> getCatelogueData() {
        return catelogueData;
    }

    public static class CatelogueList {
        private String gender;
        private List<Catelogue> list;

        public String getGender() {
            return gender;
        }

        public List<Catelogue> getList() {
            return list;
        }

        /**
         * info names the site the category belongs to; covers holds cover URLs separated by
         * commas.
         */
        public static class Catelogue {
            private int id;
            private String name;
            private String info;
            private String covers;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public String getCovers() {
                return covers;
            }
        }
    }
}
