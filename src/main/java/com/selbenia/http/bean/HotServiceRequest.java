/*
 * Carries the query for hot items as four strings: area code, user type, and the page number and
 * size.
 */
package com.selbenia.http.bean;

/**
 * 热门事项请求（api/task/getHotTaskList）
 */
public class HotServiceRequest {

    private String areacode;
    private String usertype;
    /**
     * Paging values are Strings here, not ints as in DeptDetailRequest, so a page number is set as
     * text such as "1" and nothing checks that it is numeric.
     */
    private String currentpage;
    private String pagesize;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
