package maqj.com.lib.network.login

/**
 * Posted on EventBus when the login state changes: the login type on sign-in, 3 on logout.
 */
class LoginStatusEvent(val type: Int)
