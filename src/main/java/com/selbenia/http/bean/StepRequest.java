/*
 * Carries the status filter, area code, page number and page size for a my-cases list request.
 */
package com.selbenia.http.bean;

/**
 * 我的办件列表请求：status 10 办理中、20 待补证、30 已办结
 */
public class StepRequest {

    /**
     * One of the status texts from the class note, sent as a string.
     */
    private String status;
    private String areacode;
    /**
     * Page number is an int that defaults to 0 when unset, while pagesize is a string that stays
     * null.
     */
    private int currentpage;
    private String pagesize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
