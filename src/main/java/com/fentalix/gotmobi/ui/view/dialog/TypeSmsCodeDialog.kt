/*
 * Shows a dialog that asks for a six-digit SMS code and passes it to sureAction once confirmed.
 * The builder-style setters store optional texts in fields, and onCreateView applies them after
 * inflating the binding. The setters also write to the binding when it already exists, so they
 * work before or after the dialog is shown. The resend link calls the SMS API, and on success
 * startCountdown hides the link for sixty seconds using the timer held in cdt. Both dismiss and
 * onDestroyView cancel that timer.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogTypeSmsCodeBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SendSmsReq2
import com.fentalix.gotmobi.network.bean.UserInfo
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

class TypeSmsCodeDialog(val sureAction: (smsCode: String) -> Unit = {}) : DialogFragment() {

    // Stays null until onCreateView runs, which is why the setters use safe calls while code
    // running after inflation uses !!.
    var binding: DialogTypeSmsCodeBinding? = null

    private var tip: String? = null
    private var title: String? = null
    private var content: String? = null
    private var sureText: String? = null
    private var cancelText: String? = null
    private var cancelAction: (() -> Unit)? = null
    private var cdt: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogTypeSmsCodeBinding.inflate(LayoutInflater.from(context))
        binding!!.tvClose.setOnClickListener {
            dismiss()
        }
        binding!!.sureTv.setOnClickListener {
            val smsCodeStr = binding!!.smsEt.text
            // Accepts exactly six characters; empty input fails here too and gets the same error
            // snackbar as non-numeric input.
            if (TextUtils.isEmpty(smsCodeStr) || smsCodeStr.length != 6) {
                SnackbarUtils.Long(binding!!.smsEt, "请正确输入验证码").messageCenter().show()
                return@setOnClickListener
            }
            try {
                // the code must consist of digits only
                smsCodeStr.toString().toInt()
                // sureAction runs inside the try before dismiss, so an exception it throws also
                // shows the error snackbar and leaves the dialog open.
                sureAction.invoke(smsCodeStr.toString())
                dismiss()
            } catch (e: Exception) {
                SnackbarUtils.Long(binding!!.smsEt, "请正确输入验证码").messageCenter().show()
            }
        }
        // Only this button runs cancelAction; tvClose just dismisses.
        binding!!.cancelTv.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        tip?.let {
            binding!!.tips.text = it
        }
        title?.let {
            binding!!.titleTv.text = it
            binding!!.titleTv.visibility = View.VISIBLE
        }
        sureText?.let {
            binding!!.sureTv.text = it
        }
        cancelText?.let {
            binding?.cancelTv?.text = it
        }
        // Without set content, the message names a phone: LoginNetUtils' number, replaced by the
        // phone from the stored user_info JSON when that parses with a non-empty phone.
        content?.let {
            binding!!.contentTv.text = it
        } ?: kotlin.run {
            var phone = LoginNetUtils.getPhoneNum()
            val userinfoStr = SpUtils.getString(
                requireContext(),
                "user_info"
            )
            if (!TextUtils.isEmpty(userinfoStr)) {
                val userInfo = Gson().fromJson(userinfoStr, UserInfo::class.java)
                if (userInfo != null && !TextUtils.isEmpty(userInfo.phone)) {
                    phone = userInfo.phone
                }
            }
            binding!!.contentTv.text = resources.getString(R.string.check_sms_code2, phone)

        }

        binding!!.sendSmsTv.setOnClickListener {
            // The resend always targets LoginNetUtils' number or an empty string, even when the
            // message showed the user_info phone.
            val phoneNum = LoginNetUtils.getPhoneNum() ?: ""
            Net.userApi.sendSmsCode(SendSmsReq2(phoneNum))
                .compose(RespHelper.handleStatusWithEmptyResp<EmptyResp>())
                .subscribe(object : AbstractNextSubscribe<EmptyResp>(requireActivity()) {
                    override fun onNext(resp: EmptyResp) {
                        // The response may arrive after the dialog is gone, and startCountdown
                        // reads resources, which needs an attached fragment.
                        if (!isAdded) return
                        SnackbarUtils.Long(binding!!.sendSmsTv, "已发送短信验证码")
                            .messageCenter().confirm().show()
                        startCountdown()
                    }

                })
        }

        return binding!!.root
    }

    // Cancelling any earlier cdt before creating a new one keeps two timers from updating the
    // label at once.
    fun startCountdown() {
        binding!!.sendSmsTv.visibility = View.GONE
        binding!!.countdownTv.text =
            resources.getString(R.string.send_sms_after, 60.toString())
        binding!!.countdownTv.visibility = View.VISIBLE
        cdt?.cancel()
        // Runs for 60000 ms with a tick every 1000 ms; for example, 42500 ms left shows 42 because
        // of integer division. onFinish brings back the resend link.
        cdt = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding!!.sendSmsTv.visibility = View.VISIBLE
                binding!!.countdownTv.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    binding!!.countdownTv.text =
                        resources.getString(
                            R.string.send_sms_after,
                            (millisUntilFinished / 1000).toString()
                        )
                } catch (e: Exception) {
                }
            }
        }
        cdt?.start()
    }

    // Each setter keeps its value for onCreateView, updates the live view if inflated, and returns
    // this for chaining.
    fun tip(tip: String): TypeSmsCodeDialog {
        this.tip = tip
        binding?.tips?.text = tip
        return this
    }

    fun title(title: String): TypeSmsCodeDialog {
        this.title = title
        binding?.titleTv?.text = title
        binding?.titleTv?.visibility = View.VISIBLE
        return this
    }

    // Setting content replaces the phone-number message that onCreateView would otherwise build.
    fun content(content: String): TypeSmsCodeDialog {
        this.content = content
        binding?.contentTv?.text = content
        binding?.contentTv?.visibility = View.VISIBLE

        return this
    }

    fun sureText(sureText: String): TypeSmsCodeDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }

    fun cancelAction(cancelAction: () -> Unit): TypeSmsCodeDialog {
        this.cancelAction = cancelAction
        return this
    }

    fun cancelText(cancelText: String): TypeSmsCodeDialog {
        this.cancelText = cancelText
        binding?.cancelTv?.text = cancelText
        return this
    }

    // The timer is cancelled here and in onDestroyView, so no tick updates the views after either
    // call.
    override fun dismiss() {
        super.dismiss()
        cdt?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cdt?.cancel()
    }
}
