/*
 * Holds the theme list reply as data, then custom, then dictlist, where each entry pairs a
 * dictname with a dictid, both strings. Unlike the sibling reply beans it does not extend
 * ResponseBean, so only the data branch is mapped and no shared reply fields are available on it.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 主题列表应答（api/task/getTheme）
 */
public class ThemeListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {

            /**
             * An unset list stays null rather than empty, the same as data and custom above, so
             * readers check each level.
             */
            private List<DictlistBean> dictlist;

            public List<DictlistBean> getDictlist() {
                return dictlist;
            }

            public void setDictlist(List<DictlistBean> dictlist) {
                this.dictlist = dictlist;
            }

            public static class DictlistBean {

                private String dictname;
                private String dictid;

                public String getDictname() {
                    return dictname;
                }

                public void setDictname(String dictname) {
                    this.dictname = dictname;
                }

                public String getDictid() {
                    return dictid;
                }

                public void setDictid(String dictid) {
                    this.dictid = dictid;
                }

            }
        }
    }
}
