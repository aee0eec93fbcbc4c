/*
 * A plain bean for the upload reply with an int code and a msg string, and no ResponseBean parent.
 */
package com.selbenia.http.bean;

/**
 * 文件上传应答：code 为 0 表示成功
 */
public class UploadFileResponse {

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
