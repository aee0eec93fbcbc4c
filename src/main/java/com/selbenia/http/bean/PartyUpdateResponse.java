/*
 * Carries the update check reply: the inherited code and msg, then data with a hasNew flag and a
 * download link.
 */
package com.selbenia.http.bean;

/**
 * 党务小程序更新应答（api/comm/partyUpdate/{code}）
 */
public class PartyUpdateResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a string, not a boolean, so callers compare its text; it is null if never set.
         */
        private String hasNew;
        private String downloadUrl;

        public String getHasNew() {
            return hasNew;
        }

        public void setHasNew(String hasNew) {
            this.hasNew = hasNew;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
