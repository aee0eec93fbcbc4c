/*
 * Carries the nation list reply as a numeric code, a message and a plain list of names.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 民族列表应答：code 为 0 表示成功
 */
public class NationResponseBean {

    /**
     * An int, unlike the string code in ResponseBean, so compare it with 0, not "0"; if never set
     * it keeps Java's default of 0.
     */
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
