/*
 * Asks for a nickname and only passes it to the callback when its length is acceptable. The stored
 * sureAction and sureText are applied in onCreateView, and sureText also updates a binding that
 * already exists. An invalid entry shows a snackbar and keeps the dialog open. Close and cancel
 * both dismiss without calling back.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogNicknameFragmentBinding
import maqj.com.lib.network.utils.SnackbarUtils

class NicknameFragmentDialog :
    DialogFragment() {

    private var binding: DialogNicknameFragmentBinding? = null

    private var sureAction: ((nickName: String) -> Unit)? = null
    private var sureText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogNicknameFragmentBinding.inflate(LayoutInflater.from(context))
        //点击关闭弹框
        binding!!.tvClose.setOnClickListener { dismiss() }

        binding!!.sureTv.setOnClickListener {
            // Unlike the email dialog, the input is not trimmed, so leading and trailing spaces
            // count toward the length.
            val address = binding!!.nicknameEt.text.toString()
            if (TextUtils.isEmpty(address)) {
                SnackbarUtils.Long(binding!!.sureTv, "请正确输入用户名").show()
                return@setOnClickListener
            }
            // The accepted range is 4 to 14 characters inclusive: "abc" is rejected, "abcd"
            // passes, and a 15-character entry is rejected. Length counts UTF-16 units.
            if (address.length < 4 || address.length > 14) {
                SnackbarUtils.Long(binding!!.sureTv, "请正确输入用户名").show()
                return@setOnClickListener
            }
            // The callback gets exactly the validated text and is followed by dismiss.
            sureAction?.invoke(address)
            dismiss()
        }

        if (sureText != null) binding!!.sureTv.text = sureText

        binding!!.cancelTv.setOnClickListener { dismiss() }

        return binding!!.root
    }

    fun sureAction(sureAction: (nickName: String) -> Unit): NicknameFragmentDialog {
        this.sureAction = sureAction
        return this
    }

    fun sureText(sureText: String): NicknameFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }

}
