/*
 * Shows a dialog that asks for a minimum and a maximum number and hands both back through the
 * constructor callback. The confirm button checks that both fields are filled in, that both parse
 * as doubles, and that the maximum is strictly greater than the minimum. It shows a snackbar and
 * keeps the dialog open on any failed check. The confirm label can be set through sureText either
 * before or after the view exists.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogTypeDegreeFragmentBinding
import maqj.com.lib.network.utils.SnackbarUtils

/**
 * The callback receives the raw field strings, not parsed numbers; by default it does nothing.
 */
class TypeDegreeFragmentDialog(private val sureAction: (minStr: String, maxStr: String) -> Unit = { _, _ -> }) :
    DialogFragment() {
    private var binding: DialogTypeDegreeFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = DialogTypeDegreeFragmentBinding.inflate(LayoutInflater.from(context))
        binding!!.tvClose.setOnClickListener {
            dismiss()
        }
        binding!!.sureTv.setOnClickListener {
            val minStr = binding!!.minEt.text.toString()
            if (minStr.isEmpty()) {
                SnackbarUtils.Long(binding!!.sureTv, "请输入最小值").show()
                return@setOnClickListener
            }
            val maxStr = binding!!.maxEt.text.toString()
            if (maxStr.isEmpty()) {
                SnackbarUtils.Long(binding!!.sureTv, "请输入最大值").show()
                return@setOnClickListener
            }
            // A parse failure in either field lands in the catch. For example, min "5" and max "5"
            // give 5.0 <= 5.0 and are rejected.
            try {
                val min = minStr.toDouble()
                if (maxStr.toDouble() <= min) {
                    SnackbarUtils.Long(binding!!.sureTv, "请正确输入最大值").show()
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                SnackbarUtils.Long(binding!!.sureTv, "请正确输入最大值").show()
                return@setOnClickListener
            }

            // The strings pass through unchanged, so "1.50" arrives as "1.50", not as 1.5.
            sureAction.invoke(minStr, maxStr)
            dismiss()
        }
        // This applies a label that was stored by sureText before the binding existed.
        if (sureText != null) {
            binding!!.sureTv.text = sureText
        }
        binding!!.cancelTv.setOnClickListener {
            dismiss()
        }
        return binding!!.root
    }

    private var sureText: String? = null
    // Returns this so calls can be chained; it updates the button at once if the view is already
    // inflated.
    fun sureText(sureText: String): TypeDegreeFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }
}
