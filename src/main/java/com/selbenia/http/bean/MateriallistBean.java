/*
 * Describes one material entry, with seven String fields and three int fields.
 * SubmitMaterialsRequest holds a List of these beans, so each instance becomes one element of that
 * request's materiallist.
 */
package com.selbenia.http.bean;

public class MateriallistBean {

    private String projectmaterialguid;
    private String projectmaterialname;
    private String materialsource;
    /**
     * ordernum, showbutton and status are ints that default to 0; the remaining fields are Strings
     * that default to null.
     */
    private int ordernum;
    private String clientguid;
    private int showbutton;
    private int status;
    /**
     * projectmaterialguid and taskmaterialguid are stored independently; nothing here links them
     * or checks one against the other.
     */
    private String taskmaterialguid;

    /**
     * submittype and necessary are free text, and nothing here limits them to a fixed set of
     * values.
     */
    private String submittype;
    private String necessary;
    public String getNecessary() {
        return necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }

    public String getTaskmaterialguid() {
        return taskmaterialguid;
    }

    public void setTaskmaterialguid(String taskmaterialguid) {
        this.taskmaterialguid = taskmaterialguid;
    }

    public String getMaterialsource() {
        return materialsource;
    }

    public void setMaterialsource(String materialsource) {
        this.materialsource = materialsource;
    }

    public String getSubmittype() {
        return submittype;
    }

    public void setSubmittype(String submittype) {
        this.submittype = submittype;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public int getShowbutton() {
        return showbutton;
    }

    public void setShowbutton(int showbutton) {
        this.showbutton = showbutton;
    }

    public String getProjectmaterialguid() {
        return projectmaterialguid;
    }

    public void setProjectmaterialguid(String projectmaterialguid) {
        this.projectmaterialguid = projectmaterialguid;
    }

    public String getProjectmaterialname() {
        return projectmaterialname;
    }

    public void setProjectmaterialname(String projectmaterialname) {
        this.projectmaterialname = projectmaterialname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
