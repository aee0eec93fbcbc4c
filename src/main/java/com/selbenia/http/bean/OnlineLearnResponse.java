/*
 * Carries one page of online learning items: the inherited code and msg, then data with records
 * that hold only an app image and an app link.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 线上学习应答（api/govPartyStudy/getPage）
 */
public class OnlineLearnResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the accessors neither copy it nor supply a default.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Unlike the NewsThemeResponse records, these have no title and no link type, only the
         * image and the link.
         */
        public static class RecordsBean {

            private String appImg;
            private String appUrl;

            public String getAppImg() {
                return appImg;
            }

            public void setAppImg(String appImg) {
                this.appImg = appImg;
            }

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }
        }
    }
}
