/*
 * Carries one page of news themes: the inherited code and msg, then data with a records list. Each
 * record gives an app image, a title and subtitle, an app link with its type, and a web link.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 新闻专题应答（api/govPartyNews/getPage）：appUrlType 1 网页，2 小程序
 */
public class NewsThemeResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Records as passed to setRecords, or null if they were never set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String appImg;
            private String title;
            private String subTitle;
            /**
             * Link used by the app; how it is opened depends on appUrlType.
             */
            private String appUrl;
            /**
             * Read with the class note: 1 opens appUrl as a web page, 2 as a mini program. An
             * unset value stays 0, which neither case covers.
             */
            private int appUrlType;
            /**
             * Separate web address kept alongside appUrl; nothing here chooses between the two.
             */
            private String webUrl;

            public String getAppImg() {
                return appImg;
            }

            public void setAppImg(String appImg) {
                this.appImg = appImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public int getAppUrlType() {
                return appUrlType;
            }

            public void setAppUrlType(int appUrlType) {
                this.appUrlType = appUrlType;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }
    }
}
