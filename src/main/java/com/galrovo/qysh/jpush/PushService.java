/*
 * Empty subclass of the JPush SDK's JCommonService; all of its behaviour comes from that base
 * class.
 */
package com.galrovo.qysh.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    public PushService() {
    }
}
