/*
 * Carries the material list for a new case: a numeric code and message, then data, whose custom
 * object pairs the case id with a list of material entries. Each entry links a task material id
 * and a case material id, with a client id, a need-upload flag and a display name. Reaching an
 * entry needs getData().getCustom().getMateriallist(), and each step may be null when unset.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 新办件的材料列表应答：code 为 0 表示成功
 */
public class ProjectMaterialResponse {

    /**
     * Int code compared with 0, unlike the string "0" in ResponseBean; when unset it also reads 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {

            /**
             * Case id sent alongside the list, a string with no checks.
             */
            private String projectguid;
            /**
             * Entries as passed to the setter, not copied, so changes made through the returned
             * list change this object.
             */
            private List<MateriallistBean> materiallist;

            public String getProjectguid() {
                return projectguid;
            }

            public void setProjectguid(String projectguid) {
                this.projectguid = projectguid;
            }

            public List<MateriallistBean> getMateriallist() {
                return materiallist;
            }

            public void setMateriallist(List<MateriallistBean> materiallist) {
                this.materiallist = materiallist;
            }

            /**
             * Nested type, so its full name is
             * ProjectMaterialResponse.DataBean.CustomBean.MateriallistBean, distinct from any
             * MateriallistBean named elsewhere.
             */
            public static class MateriallistBean {

                private String taskmaterialguid;
                private String clientguid;
                /**
                 * Need-upload flag kept as a string, not a boolean, so callers compare its text;
                 * it reads null when unset.
                 */
                private String needload;
                private String projectmaterialguid;
                private String projectmaterialname;

                public String getTaskmaterialguid() {
                    return taskmaterialguid;
                }

                public void setTaskmaterialguid(String taskmaterialguid) {
                    this.taskmaterialguid = taskmaterialguid;
                }

                public String getClientguid() {
                    return clientguid;
                }

                public void setClientguid(String clientguid) {
                    this.clientguid = clientguid;
                }

                public String getNeedload() {
                    return needload;
                }

                public void setNeedload(String needload) {
                    this.needload = needload;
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
            }
        }
    }
}
