/*
 * Carries only a numeric code and message; no data field is mapped.
 */
package com.selbenia.http.bean;

/**
 * 情形材料应答
 */
public class TaskCaseMaterialResponse {

    /**
     * Int code, unlike the string code in ResponseBean; it reads 0 when unset.
     */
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
