/*
 * Carries the query for one page of items: user type, area code, the page number and size, and a
 * dictid or an ouguid to pick which items are listed.
 */
package com.selbenia.http.bean;

/**
 * 事项列表请求（api/task/getTask）：主题的事项按 dictid，部门的事项按 ouguid
 */
public class DeptDetailRequest {

    private String usertype;
    private String areacode;
    /**
     * The paging fields are ints here, unlike the String paging fields of HotServiceRequest, and
     * both read 0 until set.
     */
    private int currentpage;
    private int pagesize;
    /**
     * dictid and ouguid are independent optional strings; the class does not stop a caller from
     * setting both or neither.
     */
    private String dictid;
    private String ouguid;

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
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

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getDictid() {
        return dictid;
    }

    public void setDictid(String dictid) {
        this.dictid = dictid;
    }

    public String getOuguid() {
        return ouguid;
    }

    public void setOuguid(String ouguid) {
        this.ouguid = ouguid;
    }

}
