/*
 * Subclasses JPush's JCommonService without overriding anything, so all behaviour is inherited.
 */
package com.selbenia.djybwcx.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
