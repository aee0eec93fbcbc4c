/*
 * Carries the department list reply as data, whose custom object holds oulist, one entry per unit
 * with a name and id.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 部门列表应答（api/task/getDepartment）
 */
public class TaskDeptResponse {

    /**
     * There is no code or msg here and no superclass, so data is the only field this reply keeps.
     */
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
             * Units in the order given to the setter; the list is stored as is, not copied.
             */
            private List<OulistBean> oulist;

            public List<OulistBean> getOulist() {
                return oulist;
            }

            public void setOulist(List<OulistBean> oulist) {
                this.oulist = oulist;
            }

            public static class OulistBean {

                private String ouname;
                /**
                 * Unit id kept as a string alongside ouname.
                 */
                private String ouguid;

                public String getOuname() {
                    return ouname;
                }

                public void setOuname(String ouname) {
                    this.ouname = ouname;
                }

                public String getOuguid() {
                    return ouguid;
                }

                public void setOuguid(String ouguid) {
                    this.ouguid = ouguid;
                }

            }
        }
    }
}
