/*
 * Carries the favorite check as a primitive boolean, which reads false until setData is called.
 */
package com.selbenia.http.bean;

/**
 * 是否已收藏应答：data 为 true 表示已收藏
 */
public class CommonBealResponse extends ResponseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
