/*
 * Holds what a mini-program share needs: a url, a title and an int type.
 */
package com.selbenia.http.bean;

/**
 * 小程序分享事件的内容：type 为微信分享场景
 */
public class MiniShareBean {

    private String url;
    private String title;
    /**
     * An int, so it reads 0 until set; this class does not limit it to any set of values.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
