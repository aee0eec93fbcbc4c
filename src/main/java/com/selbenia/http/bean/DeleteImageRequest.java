/*
 * Request object carrying a single attachguid string, set and read through its accessors.
 */
package com.selbenia.http.bean;

public class DeleteImageRequest {
   private String attachguid;

    public String getAttachguid() {
        return attachguid;
    }

    public void setAttachguid(String attachguid) {
        this.attachguid = attachguid;
    }
}
