/*
 * Adds a boolean data to the inherited code and msg; when unset it reads false.
 */
package com.selbenia.http.bean;

/**
 * 新闻收藏的应答：收藏成功，或查询时 data 表示是否已收藏
 */
public class NewsFavorResponse extends ResponseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
