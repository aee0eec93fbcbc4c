/*
 * Lists the files already uploaded for one material, nested as data, custom, attachlist, where
 * each AttachlistBean pairs an attachguid with an attachname. A caller steps through getData and
 * getCustom before reaching the list, and each level can be null until set.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 一份材料已上传的文件列表应答
 */
public class GetImageResponse extends ResponseBean {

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
             * Null until set; null means the list was never set, while an empty list means it was
             * set with no entries.
             */
            private List<AttachlistBean> attachlist;

            public List<AttachlistBean> getAttachlist() {
                return attachlist;
            }

            public void setAttachlist(List<AttachlistBean> attachlist) {
                this.attachlist = attachlist;
            }

            /**
             * One uploaded file as two strings, stored as given with no checks on either.
             */
            public static class AttachlistBean {

                private String attachguid;
                private String attachname;

                public String getAttachguid() {
                    return attachguid;
                }

                public void setAttachguid(String attachguid) {
                    this.attachguid = attachguid;
                }

                public String getAttachname() {
                    return attachname;
                }

                public void setAttachname(String attachname) {
                    this.attachname = attachname;
                }
            }
        }
    }
}
