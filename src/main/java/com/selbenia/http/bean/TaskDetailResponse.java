/*
 * Maps the JSON reply of the task lookup into nested beans, read as data, then custom, then
 * tasklist, where each entry carries a task's name, guid and applyertype. It extends ResponseBean,
 * so the fields shared by replies come from that parent and this class adds only the data branch.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 事项列表应答（api/task/getTask），收藏与取消收藏也用它读 msg
 */
public class TaskDetailResponse extends ResponseBean {

    /**
     * Stays null until set, as do custom and tasklist below, so a caller walking data, custom and
     * tasklist has to check each level for null before reading.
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
             * The setter stores the list it is given and the getter returns that same reference,
             * so changes made through either one show in the other.
             */
            private List<TasklistBean> tasklist;

            public List<TasklistBean> getTasklist() {
                return tasklist;
            }

            public void setTasklist(List<TasklistBean> tasklist) {
                this.tasklist = tasklist;
            }

            public static class TasklistBean {

                /**
                 * All three are kept as strings exactly as set; nothing here parses or checks
                 * them.
                 */
                private String taskname;
                private String taskguid;
                private String applyertype;

                public String getTaskname() {
                    return taskname;
                }

                public void setTaskname(String taskname) {
                    this.taskname = taskname;
                }

                public String getTaskguid() {
                    return taskguid;
                }

                public void setTaskguid(String taskguid) {
                    this.taskguid = taskguid;
                }

                public String getApplyertype() {
                    return applyertype;
                }

                public void setApplyertype(String applyertype) {
                    this.applyertype = applyertype;
                }
            }
        }
    }
}
