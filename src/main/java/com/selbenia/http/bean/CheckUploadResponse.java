/*
 * Answers whether one material has been uploaded, with the flag nested as data, custom,
 * showbutton; a caller goes through getData and getCustom first, either of which can be null until
 * set.
 */
package com.selbenia.http.bean;

/**
 * 材料是否已上传应答：code 为 "0"、showbutton 为 "1" 表示已上传
 */
public class CheckUploadResponse extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {

            /**
             * Kept as a String, so the check is against the text "1", not the number 1.
             */
            private String showbutton;

            public String getShowbutton() {
                return showbutton;
            }

            public void setShowbutton(String showbutton) {
                this.showbutton = showbutton;
            }
        }
    }
}
