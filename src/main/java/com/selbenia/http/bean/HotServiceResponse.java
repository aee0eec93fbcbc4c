/*
 * Holds one page of theme-grouped items as data.records, each record a name and a govTaskId. It
 * declares no code or msg and does not extend ResponseBean, so the records are the only content
 * read from it.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 主题分组的事项分页应答（api/task/getThemeTaskPage）
 */
public class HotServiceResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; getData above it can return null too, so both need checking before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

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
