package com.dorrivan.lws.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
