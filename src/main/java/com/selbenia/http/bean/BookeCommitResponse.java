/*
 * Carries the result of a ticket save as an int code and a msg string; code reads 0 until set, the
 * same value that signals success.
 */
package com.selbenia.http.bean;

/**
 * 取号服务保存应答（取号、陪同咨询）：code 为 0 表示成功
 */
public class BookeCommitResponse {

    private int code;
    private String msg;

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
}
