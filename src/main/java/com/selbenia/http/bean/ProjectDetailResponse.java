/*
 * Carries a case detail reply: a numeric code and message, then data, whose custom object holds
 * the case name, item id, receive date, material status and handling unit name, all as strings.
 */
package com.selbenia.http.bean;

/**
 * 办件详情应答：code 为 0 表示成功
 */
public class ProjectDetailResponse {

    /**
     * Int code, unlike the string code in ResponseBean; if unset it stays 0, which is the value
     * read as success.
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

            private String projectname;
            private String itemid;
            /**
             * Date kept as text with no parsing, so its format is whatever the setter was given.
             */
            private String receivedate;
            /**
             * Status kept as a string; no values are defined here, so callers compare the raw
             * text.
             */
            private String materialstatus;
            /**
             * Name of the handling unit; it has the same field name as the unit entries in
             * TaskDeptResponse.
             */
            private String ouname;

            public String getProjectname() {
                return projectname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getReceivedate() {
                return receivedate;
            }

            public void setReceivedate(String receivedate) {
                this.receivedate = receivedate;
            }

            public String getMaterialstatus() {
                return materialstatus;
            }

            public void setMaterialstatus(String materialstatus) {
                this.materialstatus = materialstatus;
            }

            public String getOuname() {
                return ouname;
            }

            public void setOuname(String ouname) {
                this.ouname = ouname;
            }
        }
    }
}
