/*
 * Holds the reply to the my-cases list: the inherited string code and msg, plus data, which nests
 * a custom object whose projectlist carries one entry per case; every accessor only reads or
 * writes a field.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 我的办件列表应答
 */
public class MyProjectResponse extends ResponseBean {

    /**
     * Payload of the reply, null until set. Callers reach the rows through
     * getData().getCustom().getProjectlist(), and any step of that chain may be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only job is to hold the custom object one level below data.
     */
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
             * Cases in the order given to setProjectlist; the list object itself is stored and
             * returned, not copied.
             */
            private List<ProjectlistBean> projectlist;

            public List<ProjectlistBean> getProjectlist() {
                return projectlist;
            }

            public void setProjectlist(List<ProjectlistBean> projectlist) {
                this.projectlist = projectlist;
            }

            /**
             * One case row; projectguid and taskguid share names with the fields of
             * ProjectDetailRequest, so a row's values can fill that request.
             */
            public static class ProjectlistBean {

                private String projectname;
                /**
                 * Application date kept as a string with no parsing, so any format check falls to
                 * the caller.
                 */
                private String applydate;
                private String projectguid;
                private String taskguid;

                public String getProjectname() {
                    return projectname;
                }

                public void setProjectname(String projectname) {
                    this.projectname = projectname;
                }

                public String getApplydate() {
                    return applydate;
                }

                public void setApplydate(String applydate) {
                    this.applydate = applydate;
                }

                public String getProjectguid() {
                    return projectguid;
                }

                public void setProjectguid(String projectguid) {
                    this.projectguid = projectguid;
                }

                public String getTaskguid() {
                    return taskguid;
                }

                public void setTaskguid(String taskguid) {
                    this.taskguid = taskguid;
                }
            }
        }
    }
}
