/*
 * Holds one service inside a services-page group as id, name, url and icon strings plus a
 * showReduce flag, all read and written through plain accessors.
 */
package com.selbenia.http.bean;

/**
 * 服务页分组内的一个服务
 */
public class ConvItemBean {

    private String id;
    private String name;
    private String url;
    private String icon;
    /**
     * Primitive boolean, false until set; this class has showReduce where
     * HomeConvResponse.DataBean has showAdd, and no field for the latter.
     */
    private boolean showReduce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isShowReduce() {
        return showReduce;
    }

    public void setShowReduce(boolean showReduce) {
        this.showReduce = showReduce;
    }
}
