package com.selbenia.http.bean;

/**
 * 补证还有几份材料未上传的应答
 */
public class ReApplyCheckResponse {

    private String code;
    private String msg;
    private DataBean data;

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

            private int nosubmitnum;

            public int getNosubmitnum() {
                return nosubmitnum;
            }

            public void setNosubmitnum(int nosubmitnum) {
                this.nosubmitnum = nosubmitnum;
            }
        }
    }
}
