/*
 * Holds four strings, 材料名称, 材料形式, 份数 and 必要性, either set together by the constructor or one at a
 * time by the setters, and flattens them into an array.
 */
package com.selbenia.http.bean;

public class Content {
    private String 材料名称;
    private String 材料形式;
    /**
     * 份数 is kept as a String, so no numeric parsing or range check happens here.
     */
    private String 份数;
    private String 必要性;

    // 构造方法
    public Content(String name, String form, String count, String necessity) {
        // The arguments are stored in the order given, with no null or empty checks.
        this.材料名称 = name;
        this.材料形式 = form;
        this.份数 = count;
        this.必要性 = necessity;
    }

    // 获取和设置材料名称
    public String get材料名称() {
        return 材料名称;
    }

    public void set材料名称(String name) {
         this.材料名称 = name;
    }

    // 获取和设置材料形式
    public String get材料形式() {
        return 材料形式;
    }

    public void set材料形式(String form) {
        this.材料形式 = form;
    }

    // 获取和设置份数
    public String get份数() {
        return 份数;
    }

    public void set份数(String count) {
        this.份数 = count;
    }

    // 获取和设置必要性
    public String get必要性() {
        return 必要性;
    }

    public void set必要性(String necessity) {
        this.必要性 = necessity;
    }

    // 转换为字符串数组
    public String[] toArray() {
        // The order is fixed as 材料名称, 材料形式, 份数, 必要性, which matches the constructor's parameter
        // order. A null field becomes a null element, and each call builds a new array.
        return new String[]{材料名称, 材料形式, 份数, 必要性};
    }
}
