package com.selbenia.http.bean;

/**
 * 我收藏的新闻分页应答：字段同新闻分页应答（页面不看 code）
 */
public class FavorNewsListResponse extends NewsListResponseBean {
}
