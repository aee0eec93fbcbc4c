/*
 * Holds one search keyword, given at construction and replaceable through the setter; no check is
 * made on its value.
 */
package com.selbenia.djybwcx.event;

/**
 * 搜索关键字事件：搜索页发出，服务和新闻两个结果页按它重新搜索
 */
public class SearchKeyEvent {

    private String searchKey;

    public SearchKeyEvent(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
