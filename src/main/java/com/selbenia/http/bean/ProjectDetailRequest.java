/*
 * Carries the area code, case id, item id and type for a case detail or material list request;
 * each field stays null until set.
 */
package com.selbenia.http.bean;

/**
 * 办件详情、材料列表请求
 */
public class ProjectDetailRequest {

    private String areacode;
    /**
     * projectguid and taskguid share names with the fields of a row in MyProjectResponse, so a
     * listed case can fill them directly.
     */
    private String projectguid;
    private String taskguid;
    private String type;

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

    public String getTaskguid() {
        return taskguid;
    }

    public void setTaskguid(String taskguid) {
        this.taskguid = taskguid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
