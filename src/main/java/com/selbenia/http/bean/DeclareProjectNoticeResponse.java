/*
 * Describes the filing notice for one item: the top holds code, msg and data, and data.custom
 * holds the item's taskname, taskid, an spcondition string, a list of cases and a list of
 * materials. A caller reaches every item field through getData and getCustom, each possibly null
 * until set. Unlike the ResponseBean subclasses in this package, this class declares its own int
 * code and String msg.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 申报须知应答：code 为 0 表示成功
 */
public class DeclareProjectNoticeResponse {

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

            private String taskname;
            private String spcondition;
            /**
             * One CaseconditionBean per case, each holding a casename and a caseguid; null until
             * set.
             */
            private List<CaseconditionBean> casecondition;
            private String taskid;
            /**
             * Read and written through getTaskmateriallisList and setTaskmateriallisList, whose
             * names differ from the field name, so mapping by field sees taskmateriallist while
             * mapping by accessor sees taskmateriallisList.
             */
            private List<TaskmateriallistBean> taskmateriallist;

            public String getTaskname() {
                return taskname;
            }

            public void setTaskname(String taskname) {
                this.taskname = taskname;
            }

            public String getSpcondition() {
                return spcondition;
            }

            public void setSpcondition(String spcondition) {
                this.spcondition = spcondition;
            }

            public List<CaseconditionBean> getCasecondition() {
                return casecondition;
            }

            public void setCasecondition(List<CaseconditionBean> casecondition) {
                this.casecondition = casecondition;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public List<TaskmateriallistBean> getTaskmateriallisList() {
                return taskmateriallist;
            }

            public void setTaskmateriallisList(List<TaskmateriallistBean> taskmateriallist) {
                this.taskmateriallist = taskmateriallist;
            }

            /**
             * One case of the item; the name and guid are kept as separate strings and nothing
             * here links or checks them.
             */
            public static class CaseconditionBean {

                private String casename;
                private String caseguid;

                public String getCasename() {
                    return casename;
                }

                public void setCasename(String casename) {
                    this.casename = casename;
                }

                public String getCaseguid() {
                    return caseguid;
                }

                public void setCaseguid(String caseguid) {
                    this.caseguid = caseguid;
                }
            }
        }
    }
}
