/*
 * Request object that pairs a projectguid, a taskguid and an areacode with a list of
 * MateriallistBean entries, one entry for each material.
 */
package com.selbenia.http.bean;

import java.util.List;

public class SubmitMaterialsRequest {
    private String projectguid;
    private String taskguid;
    private String areacode;
    private List<MateriallistBean> materiallist;


    public String getTaskguid() {
        return taskguid;
    }

    public void setTaskguid(String taskguid) {
        this.taskguid = taskguid;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getProjectguid() {
        return projectguid;
    }

    public void setProjectguid(String projectguid) {
        this.projectguid = projectguid;
    }

    public List<MateriallistBean> getMateriallist() {
        return materiallist;
    }

    /**
     * Stores the caller's list reference, so later changes to that list by either side show
     * through getMateriallist; the list stays null until it is set.
     */
    public void setMateriallist(List<MateriallistBean> materiallist) {
        this.materiallist = materiallist;
    }

}
