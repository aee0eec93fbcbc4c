/*
 * Maps the themed service-group page reply. data carries a list of records, and each record is a
 * group with an int id, a name, a remark and its own list of tasks. Each task carries a name and a
 * govTaskId as strings. As a ResponseBean subclass it takes the shared reply fields from that
 * parent.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 主题服务分组应答（api/task/getThemeTaskGroupPage）
 */
public class ThemeResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Records keep the order of the list passed to the setter; nothing here sorts them or
         * removes duplicates.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * A primitive int, so a record whose id is never set reads 0 rather than null, and
             * that cannot be told apart from a real id of 0.
             */
            private int id;
            private String name;
            private String remark;
            /**
             * Nested per record; this stays null when never set, which is a separate case from an
             * empty list.
             */
            private List<TasksBean> tasks;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<TasksBean> getTasks() {
                return tasks;
            }

            public void setTasks(List<TasksBean> tasks) {
                this.tasks = tasks;
            }

            public static class TasksBean {

                private String name;
                private String govTaskId;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGovTaskId() {
                    return govTaskId;
                }

                public void setGovTaskId(String govTaskId) {
                    this.govTaskId = govTaskId;
                }
            }
        }
    }
}
