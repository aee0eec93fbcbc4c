/*
 * Carries the basic data of a case and its item: a numeric code and message, then data. Its custom
 * object gives the item name, promised days, item id, department, contact phone and an applicant
 * block. Reading the applicant needs the chain getData().getCustom().getApplerinfo(), and each
 * link may be null when unset. Every value except code is a string that is neither parsed nor
 * checked.
 */
package com.selbenia.http.bean;

/**
 * 办件与事项基本信息应答：code 为 0 表示成功
 */
public class ProjectBasicResponse {

    /**
     * Int code, unlike the string code in ResponseBean. An unset value stays 0, the same as
     * success, so code alone does not show that the reply was filled.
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

            private String taskname;
            /**
             * Promised days kept as text, so any arithmetic needs a parse that handles null or
             * non-numeric values.
             */
            private String promiseday;
            private String itemid;
            private String department;
            /**
             * Contact phone for the item; the applicant block has two phone fields of its own.
             */
            private String linktel;
            /**
             * Applicant details nested one level down; null when unset, so guard before reading
             * its fields.
             */
            private ApplerinfoBean applerinfo;

            public String getTaskname() {
                return taskname;
            }

            public void setTaskname(String taskname) {
                this.taskname = taskname;
            }

            public String getPromiseday() {
                return promiseday;
            }

            public void setPromiseday(String promiseday) {
                this.promiseday = promiseday;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getLinktel() {
                return linktel;
            }

            public void setLinktel(String linktel) {
                this.linktel = linktel;
            }

            public ApplerinfoBean getApplerinfo() {
                return applerinfo;
            }

            public void setApplerinfo(ApplerinfoBean applerinfo) {
                this.applerinfo = applerinfo;
            }

            /**
             * Applicant block with name, card number, two phone numbers and an express flag, all
             * stored as strings.
             */
            public static class ApplerinfoBean {

                private String applyername;
                private String applyercard;
                private String contactphone;
                private String linkphone;
                /**
                 * Flag kept as a string, not a boolean, so callers compare its text; it reads null
                 * when unset.
                 */
                private String ifexpress;

                public String getApplyername() {
                    return applyername;
                }

                public void setApplyername(String applyername) {
                    this.applyername = applyername;
                }

                public String getApplyercard() {
                    return applyercard;
                }

                public void setApplyercard(String applyercard) {
                    this.applyercard = applyercard;
                }

                public String getContactphone() {
                    return contactphone;
                }

                public void setContactphone(String contactphone) {
                    this.contactphone = contactphone;
                }

                public String getLinkphone() {
                    return linkphone;
                }

                public void setLinkphone(String linkphone) {
                    this.linkphone = linkphone;
                }

                public String getIfexpress() {
                    return ifexpress;
                }

                public void setIfexpress(String ifexpress) {
                    this.ifexpress = ifexpress;
                }
            }
        }
    }
}
