/*
 * Request object carrying a single clientguid string, set and read through its accessors.
 */
package com.selbenia.http.bean;

public class GetImageListRequest {
    private String clientguid;

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }
}
