/*
 * Write-only request body of thirteen String fields, with setters and no getters, so the caller
 * cannot read back what it set.
 */
package com.selbenia.http.bean;

/**
 * 取号 / 陪同咨询提交：未设置的字段为 null，Gson 不输出
 */
public class BookCommitRequest {

    /**
     * Department, item and hall each have an id and name pair, and area and warning each have a
     * code and name pair; each half is set independently.
     */
    private String userId;
    private String deptId;
    private String deptName;
    private String itemId;
    private String itemName;
    private String ampm;
    private String hallId;
    private String hallName;
    /**
     * warning is a separate field next to warningCode and warningName, and setting one does not
     * fill the others.
     */
    private String warning;
    private String warningCode;
    private String warningName;
    private String areaCode;
    private String areaName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setHallId(String hallId) {
        this.hallId = hallId;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setWarningCode(String warningCode) {
        this.warningCode = warningCode;
    }

    public void setWarningName(String warningName) {
        this.warningName = warningName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
