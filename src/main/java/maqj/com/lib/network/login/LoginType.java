/*
 * Source-retained int annotation that limits a login-handling mode to the four constants below.
 * RespHelper passes the chosen mode on to LoginNetUtils when a request needs a signed-in user.
 */
package maqj.com.lib.network.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginType.LOGIN_TYPE_NONE,LoginType.LOGIN_TYPE_START,LoginType.LOGIN_TYPE_START_AND_FINISHED,LoginType.LOGIN_TYPE_CLEAR_HOME_TOP})
public @interface LoginType {
    /**
     * 不处理
     */
    int LOGIN_TYPE_NONE             = 0;
    /**
     * 直接打开
     */
    int LOGIN_TYPE_START            = 1;
    /**
     * 直接打开 并关闭摘页面
     */
    int LOGIN_TYPE_START_AND_FINISHED = 2;
    /**
     * 清除任务栈到首页,并打开
     */
    int LOGIN_TYPE_CLEAR_HOME_TOP     = 3;
}
