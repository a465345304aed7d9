/*
 * App-owned subclass of the push library's common service, with no added behavior.
 */
package maqj.com.jiguang

import cn.jpush.android.service.JCommonService

class MyPushService : JCommonService()
