/*
 * Request object with three Strings, ispcuse, areacode and usertype, each declared next to its own
 * accessors and each null until it is set.
 */
package com.selbenia.http.bean;

public class TaskDeptRequest {
    private String ispcuse;

    public String getIspcuse() {
        return ispcuse;
    }

    public void setIspcuse(String ispcuse) {
        this.ispcuse = ispcuse;
    }

    private String areacode;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    private String usertype;

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }


}
