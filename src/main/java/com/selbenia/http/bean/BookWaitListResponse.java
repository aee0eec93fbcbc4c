/*
 * Holds the list of a user's finished queue tickets: data carries one DataBean per ticket, and
 * each DataBean keeps that ticket's fields, set and read through plain accessors. The outer class
 * declares no code or msg of its own and does not extend ResponseBean, so the ticket list is the
 * only thing a caller reads from it.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 用户已办结的取号列表应答
 */
public class BookWaitListResponse {

    /**
     * Stays null until setData is called, so a caller has to tell a list that was never set apart
     * from a list that is empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ticket; every field here, the times and both number fields included, is a String, so
     * nothing in this class parses, compares or orders them.
     */
    public static class DataBean {

        private String deptName;
        private String deptCode;
        private String itemCode;
        private String number;
        private String itemName;
        private String createTime;
        /**
         * nowNumber is stored next to number as separate text, and this class does not relate the
         * two.
         */
        private String nowNumber;
        private String handleTimeStr;
        private String finishTimeStr;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNowNumber() {
            return nowNumber;
        }

        public void setNowNumber(String nowNumber) {
            this.nowNumber = nowNumber;
        }

        public String getHandleTimeStr() {
            return handleTimeStr;
        }

        public void setHandleTimeStr(String handleTimeStr) {
            this.handleTimeStr = handleTimeStr;
        }

        public String getFinishTimeStr() {
            return finishTimeStr;
        }

        public void setFinishTimeStr(String finishTimeStr) {
            this.finishTimeStr = finishTimeStr;
        }
    }
}
