/*
 * Request object holding one taskcaseguid string and two string lists, taskmaterialarray and
 * statusarray, each set and read through plain accessors with no checks.
 */
package com.selbenia.http.bean;

import java.util.List;

public class CheckAllPickRequest {
    private String taskcaseguid;
    private List<String> taskmaterialarray;
    private List<String> statusarray;

    public String getTaskcaseguid() {
        return taskcaseguid;
    }

    public void setTaskcaseguid(String taskcaseguid) {
        this.taskcaseguid = taskcaseguid;
    }

    public List<String> getTaskmaterialarray() {
        // Returns the stored list reference itself, so any change the caller makes to the list
        // passed to the setter is also seen here.
        return taskmaterialarray;
    }

    public void setTaskmaterialarray(List<String> taskmaterialarray) {
        this.taskmaterialarray = taskmaterialarray;
    }

    public List<String> getStatusarray() {
        return statusarray;
    }

    public void setStatusarray(List<String> statusarray) {
        this.statusarray = statusarray;
    }
}
