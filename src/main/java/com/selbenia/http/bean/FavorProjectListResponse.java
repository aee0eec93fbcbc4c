/*
 * Lists the items a user has favorited, one DataBean per item holding its serviceId, serviceName,
 * deptName, applyertype and createTime as strings. The first four fields match
 * FavorProjectRequest, so an entry here holds the same values a favorite request sends, plus
 * createTime.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 我收藏的事项列表应答（页面不看 code）
 */
public class FavorProjectListResponse extends ResponseBean {

    /**
     * Null until set; a null list and an empty one are separate states for a caller to check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String serviceId;
        private String serviceName;
        private String deptName;
        private String applyertype;
        /**
         * createTime is the one field FavorProjectRequest does not carry; it is a String, so
         * nothing here parses it.
         */
        private String createTime;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getApplyertype() {
            return applyertype;
        }

        public void setApplyertype(String applyertype) {
            this.applyertype = applyertype;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
