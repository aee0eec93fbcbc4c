/*
 * Carries a news id and title. JPushReceiver fills both and posts the event sticky, so a
 * subscriber registered later still receives it.
 */
package com.selbenia.djybwcx.event;

/**
 * 跳转新闻详情事件（粘性）
 */
public class Web2NewsEvent {

    private String newsId;
    private String title;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
