/*
 * Carries the case material list reply: a numeric code and message, then data, whose custom object
 * holds materiallist.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 办件材料列表应答：code 为 0 表示成功
 */
public class NeedMaterialResponse {

    /**
     * Numeric code, unlike the string code in ResponseBean; an unset value reads as 0, the same
     * value the class note gives for success.
     */
    private int code;
    private String msg;
    private DataBean data;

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
             * Material entries as stored by the setter, or null if never set; test each level from
             * data down before use.
             */
            private List<MateriallistBean> materiallist;

            public List<MateriallistBean> getMateriallist() {
                return materiallist;
            }

            public void setMateriallist(List<MateriallistBean> materiallist) {
                this.materiallist = materiallist;
            }
        }
    }
}
