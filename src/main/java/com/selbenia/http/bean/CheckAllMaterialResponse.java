package com.selbenia.http.bean;

/**
 * 还有几份必要材料未提交的应答
 */
public class CheckAllMaterialResponse {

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
