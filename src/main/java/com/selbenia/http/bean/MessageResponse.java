/*
 * Holds one page of the user's messages as data.records, each record a title, content and
 * createTime, all strings.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 我的消息分页应答：code 为 "0" 表示成功
 */
public class MessageResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getData above it can be null as well, so check both before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String title;
            private String content;
            /**
             * Kept as text; nothing here parses or sorts by it.
             */
            private String createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
