package com.selbenia.http.bean;

/**
 * 取号事项材料应答（页面只保存它，不读取内容）
 */
public class BookMaterialResponse {
}
