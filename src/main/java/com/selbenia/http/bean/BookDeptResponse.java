/*
 * Models a three-level tree received as JSON: a list of halls, each holding departments, each
 * holding items. Every level carries an id and a name, and only items add pid, pcode and address.
 * Any list or field is null if the JSON omits it, so walking the tree means checking each level.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 取号事项树应答：大厅 → 部门 → 事项
 */
public class BookDeptResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** 大厅 */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * Holds this hall's departments; the nested class uses the same name, children, for the
         * next level down.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /** 部门 */
        public static class ChildrenBean {

            private String id;
            private String name;
            /**
             * Items of this department, named children like the hall's list but typed ChilBean.
             */
            private List<ChilBean> children;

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

            public List<ChilBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChilBean> children) {
                this.children = children;
            }

            /** 事项：pid 为所属部门的 id，pcode 为部门的号码前缀 */
            public static class ChilBean {

                private String id;
                private String name;
                /**
                 * Lets an item be matched to its department by id without walking up the tree,
                 * since no class here holds a parent reference.
                 */
                private String pid;
                /**
                 * Stored as text exactly as received; nothing here checks it against the parent
                 * department.
                 */
                private String pcode;
                /**
                 * Only items carry an address; halls and departments have none in this model.
                 */
                private String address;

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

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getPcode() {
                    return pcode;
                }

                public void setPcode(String pcode) {
                    this.pcode = pcode;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
