/*
 * Sends one item to be favorited as four strings: applicant type, service id, department name and
 * service name.
 */
package com.selbenia.http.bean;

/**
 * 收藏事项请求
 */
public class FavorProjectRequest {

    private String applyertype;
    /**
     * serviceId and applyertype are stored as given; this class checks none of its four fields and
     * leaves any unset field null.
     */
    private String serviceId;
    private String deptName;
    private String serviceName;

    public String getApplyertype() {
        return applyertype;
    }

    public void setApplyertype(String applyertype) {
        this.applyertype = applyertype;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
