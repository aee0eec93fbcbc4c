package com.selbenia.http.bean;

/**
 * 提交办件应答：code 为 "0" 表示成功
 */
public class ProjectCommitResponse extends ResponseBean {
}
