/*
 * Serves both the user's own services and the full services list with one shape: a flat list of
 * DataBean entries, each carrying id, name, icon, url, the groupName it belongs to and a showAdd
 * flag. ConvItemBean keeps the same id, name, url and icon fields, with showReduce in place of
 * showAdd, and ConvAllBean groups such items under a name.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 便民服务应答（我的服务 api/conv/mine、全部服务 api/conv/all）：data 为服务列表
 */
public class HomeConvResponse extends ResponseBean {

    /**
     * Null until set; the entries are not grouped here, only tagged with groupName.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String icon;
        private String url;
        /**
         * A plain string on each entry, so entries of one group are found by matching this value.
         */
        private String groupName;
        /**
         * Primitive boolean, false until set.
         */
        private boolean showAdd;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isShowAdd() {
            return showAdd;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }
    }
}
