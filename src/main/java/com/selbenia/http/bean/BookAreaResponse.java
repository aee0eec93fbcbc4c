/*
 * Response wrapping an object whose areas list holds four strings per entry: an area code and
 * name, plus a warning code and name. It does not extend ResponseBean, so it inherits no status
 * fields.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 风险地区列表应答
 */
public class BookAreaResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extra nesting level, so callers reach the list through getData().getAreas(), and either step
     * can be null if absent from the JSON.
     */
    public static class DataBean {

        private List<AreasBean> areas;

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        /**
         * warningCode and warningName are stored as a pair, with the same names as the warning
         * fields of BookCommitRequest.
         */
        public static class AreasBean {

            private String areaName;
            private String areaCode;
            private String warningCode;
            private String warningName;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getWarningCode() {
                return warningCode;
            }

            public void setWarningCode(String warningCode) {
                this.warningCode = warningCode;
            }

            public String getWarningName() {
                return warningName;
            }

            public void setWarningName(String warningName) {
                this.warningName = warningName;
            }
        }
    }
}
