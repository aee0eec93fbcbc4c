/*
 * Mutable request object with nine String fields and three int fields, which callers set one by
 * one as needed. It has no constructor logic and no validation, so any string left unset stays
 * null and any int left unset stays 0.
 */
package com.selbenia.http.bean;

public class ManagementRequest {
    private String centerguid;
    private String areacode;
    /**
     * type, status and applyertype are primitive ints, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int type;
    private int status;
    private String clientguid;
    /**
     * needload is a String, not a boolean, so whatever text the caller stores is kept exactly as
     * given.
     */
    private String needload;
    private String projectmaterialguid;
    private String projectguid;
    private int applyertype;
    /**
     * taskid, taskcaseguid and taskguid are independent fields; setting one never fills or checks
     * the others.
     */
    private String taskid;
    private String taskcaseguid;
    private String taskguid;


    public String getProjectguid() {
        return projectguid;
    }

    public void setProjectguid(String projectguid) {
        this.projectguid = projectguid;
    }

    public String getProjectmaterialguid() {
        return projectmaterialguid;
    }

    public void setProjectmaterialguid(String projectmaterialguid) {
        this.projectmaterialguid = projectmaterialguid;
    }

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public String getNeedload() {
        return needload;
    }

    public void setNeedload(String needload) {
        this.needload = needload;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getCenterguid() {
        return centerguid;
    }

    public void setCenterguid(String centerguid) {
        this.centerguid = centerguid;
    }

    public int getApplyertype() {
        return applyertype;
    }

    public void setApplyertype(int applyertype) {
        this.applyertype = applyertype;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskcaseguid() {
        return taskcaseguid;
    }

    public void setTaskcaseguid(String taskcaseguid) {
        this.taskcaseguid = taskcaseguid;
    }

    public String getTaskguid() {
        return taskguid;
    }

    public void setTaskguid(String taskguid) {
        this.taskguid = taskguid;
    }
}
