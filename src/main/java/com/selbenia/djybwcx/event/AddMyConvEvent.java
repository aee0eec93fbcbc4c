/*
 * Event carrying one HomeConvResponse.DataBean. The constructor replaces the default bean, so
 * getBean returns exactly what was passed, null included.
 */
package com.selbenia.djybwcx.event;

import com.selbenia.http.bean.HomeConvResponse;

public class AddMyConvEvent {

    private HomeConvResponse.DataBean bean = new HomeConvResponse.DataBean();

    public AddMyConvEvent(HomeConvResponse.DataBean bean) {
        this.bean = bean;
    }

    public HomeConvResponse.DataBean getBean() {
        return bean;
    }

    public void setBean(HomeConvResponse.DataBean bean) {
        this.bean = bean;
    }
}
