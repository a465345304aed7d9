/*
 * Asks the user for an email address and passes it to a callback only after a format check passes.
 * sureAction and sureText store their values in fields, and onCreateView applies them to the
 * inflated views. sureText also writes to the view directly when the binding already exists, so it
 * works before or after the dialog is shown.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogEmailFragmentBinding
import maqj.com.lib.network.utils.SnackbarUtils
import java.util.regex.Pattern

/**
 * Description:  邮箱信息
 */
class EmailFragmentDialog :
    DialogFragment() {

    private var binding: DialogEmailFragmentBinding? = null

    /**
     * Receives the trimmed address, never the raw input.
     */
    private var sureAction: ((email: String) -> Unit)? = null
    private var sureText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogEmailFragmentBinding.inflate(LayoutInflater.from(context))
        //点击关闭弹框
        binding!!.tvClose.setOnClickListener { dismiss() }

        binding!!.sureTv.setOnClickListener {
            val address = binding!!.emailEt.text.toString().trim()
            if (!Pattern.matches("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$", address)) {
                SnackbarUtils.Long(binding!!.sureTv, "请正确输入邮箱").show()
                return@setOnClickListener
            }
            sureAction?.invoke(address)
            dismiss()
        }

        // Applies a label that was set before the view existed.
        if (sureText != null) binding!!.sureTv.text = sureText

        binding!!.cancelTv.setOnClickListener { dismiss() }

        return binding!!.root
    }

    fun sureAction(sureAction: (email: String) -> Unit): EmailFragmentDialog {
        this.sureAction = sureAction
        return this
    }

    fun sureText(sureText: String): EmailFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }

}
