/*
 * Reports how many required materials for a filing remain unsubmitted, reached through getData,
 * then getCustom, then getNosubmitnum, where each of the first two can be null until set.
 */
package com.selbenia.http.bean;

/**
 * 还有几份必要材料未提交的应答
 */
public class CheckAllMaterialResponse extends ResponseBean {

    private DataBean data;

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
             * An int count; for example 2 means two required materials are still missing, and it
             * reads 0, meaning none, until set.
             */
            private int nosubmitnum;

            public int getNosubmitnum() {
                return nosubmitnum;
            }

            public void setNosubmitnum(int nosubmitnum) {
                this.nosubmitnum = nosubmitnum;
            }
        }
    }
}
