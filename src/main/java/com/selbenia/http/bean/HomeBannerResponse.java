/*
 * Holds the home-page banner list, one DataBean per slide carrying its img, type, adUrl and title.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 首页轮播图应答（api/home/home）：type 1 网页，2 小程序
 */
public class HomeBannerResponse extends ResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        /**
         * An int, so it reads 0 until set, which is neither of the two kinds the class comment
         * lists.
         */
        private int type;
        /**
         * adUrl is a single String for either kind; this class does not change how it is stored
         * based on type.
         */
        private String adUrl;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
