package com.selbenia.http.bean;

/**
 * 补证还有几份材料未上传的应答：字段同 CheckAllMaterialResponse
 */
public class ReApplyCheckResponse extends CheckAllMaterialResponse {
}
