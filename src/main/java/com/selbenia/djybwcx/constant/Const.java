/*
 * Constants shared across the app: string keys for login, user and company fields, two integer
 * case codes, and a URL query suffix. Every member is a compile-time constant read directly, with
 * no state.
 */
package com.selbenia.djybwcx.constant;

/**
 * 常量类
 */

public class Const {

    public static final String PERSON = "PERSON";
    public static final String LEGAL = "LEGAL";
    public static final String IS_FIRST = "IS_FIRST";

    public static final String MOBILE = "MOBILE";

    /**
     * The two case codes differ (10 and 20), so one int can tell the legal case from the person
     * case.
     */
    public static final int CASE_LEGAL =  10;
    public static final int CASE_PERSON = 20;


    public static final String KEY = "YOUR_KEY_HERE";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String USER_NAME = "USER_NAME";
    public static final String AVATAR = "AVATAR";
    /**
     * Starts with an ampersand, so it only fits after a URL that already has a query string.
     */
    public static final String IMG_YASUO = "&width=100&height=100";

    public static final String TOKEN = "TOKEN";
    public static final String ID_CARD = "ID_CARD";
    public static final String LEGAL_ACCOUNT = "legalaccount";
    public static final String C0114LEVEL = "c0114Level";
    public static final String CREDIT_CODE = "creditcode";
    public static final String COMPANY = "company";
    public static final String LEGAL_NAME = "legalname";
    public static final String LEGAL_CREDIT_CARD = "legalCreditCard";
    public static final String SEARCH_KEY = "SEARCH_KEY";

}
