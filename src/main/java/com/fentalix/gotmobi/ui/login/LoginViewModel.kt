/*
 * Validates login form input and runs password or SMS-code sign-in, exposing every outcome through
 * three LiveData streams. The screen calls loginDataChanged or loginDataChangedWithSms on each
 * edit and watches loginFormState to enable the submit control. sendSms requests a code and
 * reports on loginSms, while loginWithPwd and loginWithSms both funnel into reqLogin, which stores
 * the session on success and reports on loginResult. Because LiveData.setValue must run on the
 * main thread, the network callbacks here must be delivered on it.
 */
package com.fentalix.gotmobi.ui.login

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.data.LoginRepository
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.LoginResp
import com.fentalix.gotmobi.network.bean.SendSmsReq
import com.fentalix.gotmobi.network.bean.SignInReq
import java.security.MessageDigest
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * Unlike the other two backing fields this one is internal, so other code in the module can
     * post login results too.
     */
    internal val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    private val _loginSms = MutableLiveData<LoginSms>()
    val loginSms: LiveData<LoginSms> = _loginSms

    /**
     * Checks run in order and only the first failure is reported, e.g. a valid phone with password
     * "12345" yields only passwordError. The agreement counts as accepted when the TextView is in
     * its selected state.
     */
    fun loginDataChanged(username: String, password: String, agreementTv: TextView) {
        if (!isUserNameValid(username)) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else if (!agreementTv.isSelected) {
            _loginForm.value = LoginFormState(isAgreementError = true)
        } else {
            _loginForm.value = LoginFormState(isAgreementError = false, isDataValid = true)
        }
    }

    fun loginDataChangedWithSms(username: String, smsCode: String, agreementTv: TextView) {
        if (!isUserNameValid(username)) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isSmscodeValid(smsCode)) {
            _loginForm.value = LoginFormState(smsCodeError = R.string.invalid_sms_code)
        } else if (!agreementTv.isSelected) {
            _loginForm.value = LoginFormState(isAgreementError = true)
        } else {
            _loginForm.value = LoginFormState(isAgreementError = false, isDataValid = true)
        }
    }

    /**
     * Names starting with "1" are treated as phone numbers and need exactly 11 characters:
     * "13800138000" passes, "1380" fails. Any other non-blank name passes, so "abc" is valid while
     * "" and "  " are not.
     */
    fun isUserNameValid(username: String): Boolean {
        return if (username.startsWith("1")) {
            username.length == 11
        } else {
            username.isNotBlank()
        }
    }

    /**
     * More than 5 means at least 6 characters: "123456" passes, "12345" fails.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 5
    }

    /**
     * Only the length is checked, so six letters also pass.
     */
    private fun isSmscodeValid(smscode: String): Boolean {
        return smscode.length == 6
    }

    /**
     * The "signIn" tag is sent with the request, and the result goes to loginSms. API errors carry
     * the server message, while other errors report failure with no message.
     */
    fun sendSms(username: String) {

        Net.api.sendSms(SendSmsReq(username, "signIn"))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    _loginSms.value = LoginSms(success = true)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    _loginSms.value = LoginSms(false, exception.msg)
                }

                override fun otherError(exception: ApiException?) {
                    super.otherError(exception)
                    _loginSms.value = LoginSms(false)
                }
            })
    }

    /**
     * The password is sent as its MD5 hex digest, never in plain text, with an empty SMS code.
     */
    fun loginWithPwd(username: String, password: String) {
        this.reqLogin(username, password.md5(), "")
    }

    fun loginWithSms(username: String, smsCode: String) {
        this.reqLogin(username, "", smsCode)
    }

    /**
     * A 16-byte MD5 digest becomes a 32-character lowercase hex string.
     */
    private fun String.md5(): String {
        return MessageDigest.getInstance("MD5")
            .digest(this.toByteArray())
            .hex()
    }

    /**
     * For a Byte argument, %02x formats negative values as their unsigned value, so -1 becomes
     * "ff" and 10 becomes "0a".
     */
    private fun ByteArray.hex(): String {
        return this.joinToString(separator = "") {
            String.format("%02x", it)  // 左补0到长度为2
        }
    }

    private fun reqLogin(username: String, password: String, smsCode: String) {
        // the SMS check that a "code lognin" answer opens verifies this saved phone
        LoginNetUtils.savePhoneNum(username)
        // On success, the token and login state are stored before loginResult is posted, so
        // observers of the result run after the session is saved.
        Net.api.signIn(
            SignInReq(
                username,
                smsCode,
                password
            )
        )
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<LoginResp>() {
                override fun onNext(resp: LoginResp) {
                    LoginNetUtils.saveToken(resp.token)

                    LoginNetUtils.loginSuccess(username, 1);
                    _loginResult.value =
                        LoginResult(success = true, userName = username)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    _loginResult.value =
                        LoginResult(
                            success = false,
                            error = exception.msg,
                            userName = username
                        )
                }

                // Unlike apiError, this result leaves out userName, and the error falls back to ""
                // when the exception is null.
                override fun otherError(exception: ApiException?) {
                    super.otherError(exception)
                    _loginResult.value =
                        LoginResult(success = false, error = exception?.msg ?: "")
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
    }


}
