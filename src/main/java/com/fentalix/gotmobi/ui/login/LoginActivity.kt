/*
 * Runs a sign-in screen that offers login by password or by SMS code, and swaps between two view
 * groups to show one mode at a time. Each edit, mode switch or agreement toggle passes the
 * username, the secret for the visible mode and the agreement view to LoginViewModel. Its
 * loginFormState LiveData then enables the login button and sets field errors. A login or SMS
 * request shows a progress bar first, and the loginResult and loginSms observers hide it. On
 * success they finish with RESULT_OK or start a resend countdown; on failure they show a message.
 * The register and forgot-password flows first get a phone number back from SmscodeActivity, then
 * open their own screen with it.
 */
package com.fentalix.gotmobi.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityLoginBinding
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import maqj.com.lib.network.utils.SnackbarUtils

@Suppress("DEPRECATION")
class LoginActivity : AppCompatActivity() {
    /**
     * onActivityResult matches these request codes to decide which screen follows SmscodeActivity.
     */
    companion object {
        private const val CODE_REQ_REGISTER = 1
        private const val CODE_REQ_FORGOT_PWD = 2
    }

    private lateinit var binding: ActivityLoginBinding
    /**
     * Resend lockout timer, kept so startCountdown can cancel an older timer and onDestroy can
     * stop the current one.
     */
    private var cdt: CountDownTimer? = null
    /**
     * Assigned later in onCreate. The listeners registered before that only use it when they fire,
     * which happens after onCreate returns.
     */
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //动态切换状态栏文字颜色
        @Suppress("DEPRECATION")
        this.window.decorView.systemUiVisibility =
            this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The agreement checkbox is the selected state of a text view. It starts selected, and the
        // view itself is handed to the view model for validation.
        binding.agreement1Tv.isSelected = true
        val username = findViewById<EditText>(R.id.username)
        val password = findViewById<EditText>(R.id.password)

        binding.clearUsernameIv.setOnClickListener {
            username.setText("")
        }
        binding.clearPwdIv.setOnClickListener {
            password.setText("")
        }
        binding.closeIv.setOnClickListener {
            finish()
        }
        // Switching mode revalidates at once with the inputs of the newly shown group, so the
        // button's enabled state matches the visible fields.
        binding.changeSmsTv.setOnClickListener {
            binding.groupPwd.visibility = View.GONE
            binding.groupSms.visibility = View.VISIBLE
            loginViewModel.loginDataChangedWithSms(
                username.text.toString(),
                binding.smsEt.text.toString(),
                binding.agreement1Tv
            )
        }
        binding.changePwdTv.setOnClickListener {
            binding.groupPwd.visibility = View.VISIBLE
            binding.groupSms.visibility = View.GONE
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString(),
                binding.agreement1Tv
            )
        }
        // Both flows go through SmscodeActivity. The request code passed here is the only thing
        // onActivityResult uses to pick the next screen.
        binding.register.setOnClickListener {
            SmscodeActivity.start(this@LoginActivity, CODE_REQ_REGISTER, 1)
        }
        binding.forgetPwdTv.setOnClickListener {
            SmscodeActivity.start(this@LoginActivity, CODE_REQ_FORGOT_PWD, 2)
        }

        val login = findViewById<Button>(R.id.login)
        val loading = findViewById<ProgressBar>(R.id.loading)

        loginViewModel = ViewModelProvider(this, LoginViewModelFactory())
            .get(LoginViewModel::class.java)

        // A null error leaves whatever error the field already shows unchanged; only a non-null
        // resource id replaces it.
        loginViewModel.loginFormState.observe(this@LoginActivity, Observer {
            val loginState = it ?: return@Observer

            // disable login button unless both username / password is valid
            login.isEnabled = loginState.isDataValid

            if (loginState.usernameError != null) {
                username.error = getString(loginState.usernameError)
            }
            if (loginState.passwordError != null) {
                password.error = getString(loginState.passwordError)
            }
        })

        loginViewModel.loginResult.observe(this@LoginActivity, Observer {
            val loginResult = it ?: return@Observer

            // Success needs both success == true and a non-null userName. A success with a null
            // userName falls through to the error handling below.
            if (loginResult.success == true) {
                if (loginResult.userName != null) {
                    successWithLoading("")
                    setResult(RESULT_OK)
                    finish()
                    return@Observer
                }
            }
            // A specific error message is toasted. When there is none, the progress bar is hidden
            // and a generic failure snackbar appears at the top.
            if (loginResult.error != null) {
                errorWithLoading(loginResult.error)
                return@Observer
            }
            errorWithLoading("")
            SnackbarUtils.Long(binding.root, resources.getString(R.string.login_failed)).gravityFrameLayout(Gravity.TOP).danger().show()
        })
        loginViewModel.loginSms.observe(this@LoginActivity, Observer {
            val loginSms = it ?: return@Observer

            // The bar is hidden directly here as well as in the helpers, so every outcome of the
            // SMS request clears it.
            loading.visibility = View.GONE
            if (loginSms.success == true) {
                successWithLoading("")
                startCountdown()
                return@Observer
            }
            if (loginSms.error != null) {
                errorWithLoading(loginSms.error)
                return@Observer
            }
            errorWithLoading("")
            SnackbarUtils.Long(binding.root, resources.getString(R.string.send_sms_error)).gravityFrameLayout(Gravity.TOP).danger().show()
        })

        binding.agreement2Tv.setOnClickListener {
            BaseWebViewActivity.start(this@LoginActivity, "https://www.helpdesk.example/public/help/privacyPolicy.html", "隐私政策")
        }
        binding.agreement4Tv.setOnClickListener {
            BaseWebViewActivity.start(this@LoginActivity, "https://www.helpdesk.example/public/help/userAgreement.html", "用户协议")
        }

        // The visible group decides which validation runs. For example, while the SMS group is
        // shown, typing a username validates it against the SMS code field, not the hidden
        // password.
        username.afterTextChanged {
            if (binding.groupPwd.visibility == View.VISIBLE) {
                loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString(),
                    binding.agreement1Tv
                )
            } else {
                loginViewModel.loginDataChangedWithSms(
                    username.text.toString(),
                    binding.smsEt.text.toString(),
                    binding.agreement1Tv
                )
            }
            binding.clearUsernameIv.visibility =
                if (TextUtils.isEmpty(username.text)) View.INVISIBLE else View.VISIBLE
        }

        // The let block only runs when text is non-null. An invalid username shows a snackbar and
        // returns before the spinner appears or any SMS is requested.
        binding.sendSmsTv.setOnClickListener {
            username.text?.let {
                if (!loginViewModel.isUserNameValid(username.text.toString())) {
                    SnackbarUtils.Short(binding.root, resources.getString(R.string.invalid_username)).gravityFrameLayout(
                        Gravity.TOP).danger().show()
                    return@setOnClickListener
                }
            }
            showLoading()
            loginViewModel.sendSms(username.text.toString())
        }

        // The selected state is flipped before revalidating, so the view model reads the new
        // agreement state.
        binding.agreement1Tv.setOnClickListener {
            binding.agreement1Tv.isSelected = !binding.agreement1Tv.isSelected
            if (binding.groupPwd.visibility == View.VISIBLE) {
                loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString(),
                    binding.agreement1Tv
                )
            } else {
                loginViewModel.loginDataChangedWithSms(
                    username.text.toString(),
                    binding.smsEt.text.toString(),
                    binding.agreement1Tv
                )
            }
        }

        password.apply {
            // Password edits always revalidate in password mode, whichever group is visible.
            afterTextChanged {
                loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString(),
                    binding.agreement1Tv
                )
                binding.clearPwdIv.visibility =
                    if (TextUtils.isEmpty(password.text)) View.INVISIBLE else View.VISIBLE
            }

            // Returning false lets the keyboard's default handling of the action continue after
            // the click.
            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> if (login.isEnabled) login.performClick()
                }
                false
            }

            login.setOnClickListener {
                if (binding.groupPwd.visibility == View.VISIBLE) {
                    loginWithPwd(username.text.toString(), password.text.toString())
                } else {
                    loginWithSms(
                        username.text.toString(),
                        binding.smsEt.text.toString()
                    )
                }
            }
        }

        binding.smsEt.apply {
            afterTextChanged {
                loginViewModel.loginDataChangedWithSms(
                    username.text.toString(),
                    binding.smsEt.text.toString(),
                    binding.agreement1Tv
                )
            }
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE && login.isEnabled) {
                    login.performClick()
                }
                false
            }

            // replaces the listener set above; this one also checks the agreement state
            login.setOnClickListener {
                // This check runs at click time, separately from whatever loginFormState decided
                // about enabling the button.
                if (!binding.agreement1Tv.isSelected) {
                    SnackbarUtils.Long(binding.login, "请先同意用户协议和隐私政策").show()
                    return@setOnClickListener
                }
                if (binding.groupPwd.visibility == View.VISIBLE) {
                    loginWithPwd(username.text.toString(), password.text.toString())
                } else {
                    loginWithSms(
                        username.text.toString(),
                        binding.smsEt.text.toString()
                    )
                }
            }
        }
    }

    private fun showLoginFailed(@StringRes errorString: Int) {
        Toast.makeText(
            applicationContext,
            errorString,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Results other than RESULT_OK are ignored. A missing phone extra is forwarded as null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val phone = data?.getStringExtra("phone")
        when(requestCode) {
            CODE_REQ_REGISTER -> {
                startActivity(Intent(this, RegisterActivity::class.java).apply {
                    putExtra("phone", phone)
                })
            }
            CODE_REQ_FORGOT_PWD -> {
                startActivity(Intent(this, ForgetPasswordActivity::class.java).apply {
                    putExtra("phone", phone)
                    // Forgot-password also forwards the SMS code that SmscodeActivity returned
                    // with the phone.
                    putExtra("sms_code", data?.getStringExtra("sms_code"))
                })
            }
            else -> {}
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    private fun successWithLoading(successStr: String) {
        binding.loading.visibility = View.GONE
    }

    /**
     * A null or empty message shows no toast. Callers pass "" when they show their own snackbar
     * right after.
     */
    private fun errorWithLoading(errorStr: String?) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(errorStr)) {
            Toast.makeText(applicationContext, errorStr, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The label reads 60 before the first tick. Each tick floors the remaining milliseconds to
     * whole seconds, so 42,300 ms shows 42. onFinish brings the send button back.
     */
    private fun startCountdown() {
        binding.sendSmsTv.visibility = View.GONE
        binding.countdownTv.text = resources.getString(R.string.send_sms_after, "60")
        binding.countdownTv.visibility = View.VISIBLE

        // Cancelling any running timer keeps two timers from writing the same label when SMS is
        // sent again.
        cdt?.cancel()
        cdt = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countdownTv.text = resources.getString(R.string.send_sms_after, "${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                binding.sendSmsTv.visibility = View.VISIBLE
                binding.countdownTv.visibility = View.GONE
            }
        }
        cdt?.start()
    }

    /**
     * Only the spinner is shown here. The outcome comes back through the loginResult observer,
     * which hides it.
     */
    private fun loginWithPwd(username: String, password: String) {
        showLoading()
        loginViewModel.loginWithPwd(
            username,
            password
        )
    }

    /**
     * Same pattern as loginWithPwd: the spinner is shown now and the loginResult observer hides it
     * when the outcome arrives.
     */
    private fun loginWithSms(username: String, smsCode: String) {
        showLoading()
        loginViewModel.loginWithSms(
            username,
            smsCode
        )
    }

    /**
     * Runs when a new intent reaches this existing instance. A non-empty phone extra fills the
     * username field and selects it; otherwise the field is unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras ?: return
        val phone = extras.getString("phone")
        if (!TextUtils.isEmpty(phone)) {
            binding.username.setText(phone)
            binding.username.selectAll()
        }
    }

    /**
     * Stopping the timer keeps onTick and onFinish from touching binding views after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        cdt?.cancel()
        cdt = null
        super.onDestroy()
    }
}
