package com.selbenia.http.bean;

/**
 * 是否已收藏应答：data 为 true 表示已收藏
 */
public class CommonBealResponse {

    private String code;
    private String msg;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
