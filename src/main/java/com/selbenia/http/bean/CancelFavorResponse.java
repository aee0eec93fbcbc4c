package com.selbenia.http.bean;

/**
 * 取消收藏新闻的应答
 */
public class CancelFavorResponse extends ResponseBean {
}
