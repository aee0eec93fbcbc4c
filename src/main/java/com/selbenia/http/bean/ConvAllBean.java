/*
 * Pairs a group name with the services listed under it, so a page can hold one of these per group.
 */
package com.selbenia.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务页的一个分组：组名与组内服务
 */
public class ConvAllBean {

    private String groupName;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list until setList replaces it,
     * possibly with null.
     */
    private List<ConvItemBean> list = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ConvItemBean> getList() {
        return list;
    }

    public void setList(List<ConvItemBean> list) {
        this.list = list;
    }
}
