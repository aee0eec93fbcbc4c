package com.selbenia.http.bean;

/**
 * 提交办件应答：code 为 "0" 表示成功
 */
public class ProjectCommitResponse {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
