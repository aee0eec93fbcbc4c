/*
 * Carries one page of global search results: the inherited code and msg, then a flat list of
 * entries.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 全局搜索的应答：data 为一页结果（服务：title、subTitle、bizUrl；新闻：id、title、createTime、bizUrl）
 */
public class Search2Response extends ResponseBean {

    /**
     * The list is given directly as data, with no custom wrapper as in other replies; null until
     * set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result type for both services and news: a service fills subTitle, a news item fills id
     * and createTime, and both give title and bizUrl. The fields a kind does not use stay null.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String subTitle;
        private String createTime;
        private String bizUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBizUrl() {
            return bizUrl;
        }

        public void setBizUrl(String bizUrl) {
            this.bizUrl = bizUrl;
        }
    }
}
