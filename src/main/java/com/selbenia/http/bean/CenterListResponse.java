/*
 * Wraps the service-center list for one item in three nested levels: the top holds code, msg and
 * data, data holds custom, and custom holds centerlist, one entry per center with a name and a
 * guid. Reaching a center means calling getData, getCustom and getCenterlist in turn, and each of
 * these can return null until it is set.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 事项的服务中心应答：code 为 0 表示成功
 */
public class CenterListResponse {

    /**
     * An int, so it reads 0 until set, which is the value the class comment treats as success.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
             * Null until set; a null list and an empty list are different states for a caller to
             * check.
             */
            private List<CenterlistBean> centerlist;

            public List<CenterlistBean> getCenterlist() {
                return centerlist;
            }

            public void setCenterlist(List<CenterlistBean> centerlist) {
                this.centerlist = centerlist;
            }

            public static class CenterlistBean {

                /**
                 * Both are plain strings; nothing here checks them or ties a name to its guid.
                 */
                private String centername;
                private String centerguid;

                public String getCentername() {
                    return centername;
                }

                public void setCentername(String centername) {
                    this.centername = centername;
                }

                public String getCenterguid() {
                    return centerguid;
                }

                public void setCenterguid(String centerguid) {
                    this.centerguid = centerguid;
                }
            }
        }
    }
}
