package com.selbenia.http.bean;

/**
 * 法人类型应答（页面只用它表示请求成功）
 */
public class CompanyTypeResponse extends ResponseBean {
}
