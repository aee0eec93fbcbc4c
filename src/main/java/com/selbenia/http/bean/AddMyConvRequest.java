/*
 * Request body holding a list of integer ids, serialized as a single ids field.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 保存我的服务（api/conv/edit）：所选服务的 id
 */
public class AddMyConvRequest {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
