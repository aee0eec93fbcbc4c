/*
 * Response carrying a list of areas, each a code and name pair, alongside the fields inherited
 * from ResponseBean.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 市内区县列表应答：code 为 "0" 表示成功
 */
public class AreaResponse extends ResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One area entry; areaCode and areaName are kept exactly as received, with no checks.
     */
    public static class DataBean {
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
