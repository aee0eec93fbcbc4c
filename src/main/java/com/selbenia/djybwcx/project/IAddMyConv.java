/*
 * Defines a single callback that receives one HomeConvResponse.DataBean, which the implementer
 * adds.
 */
package com.selbenia.djybwcx.project;

import com.selbenia.http.bean.HomeConvResponse;

/**
 * 编辑我的服务时添加一个服务
 */
public interface IAddMyConv {

    void addMyconv(HomeConvResponse.DataBean data);
}
