/*
 * Shows a refund dialog with two checkbox views and passes the chosen index to sureAction when the
 * user confirms. The payIndex given at construction preselects one box. Each box's click clears
 * both boxes through unSelect, then selects itself and updates payIndex, so at most one box is
 * selected at a time. The close button dismisses without calling either callback. The cancel
 * button calls the optional cancelAction, set through a chainable setter, before dismissing.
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
import com.fentalix.gotmobi.databinding.DialogFragmentRefundBinding

class RefundFragmentDialog(
    val sureAction: (Int) -> Unit = {},
    var payIndex: Int = 0,//0：支付宝，1：银联
) :
    DialogFragment() {


    // Set in onCreateView and null before that, so unSelect does nothing until the view exists.
    private var binding: DialogFragmentRefundBinding? = null
    private var cancelAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogFragmentRefundBinding.inflate(LayoutInflater.from(context))

        binding?.run {
            tvClose.setOnClickListener {
                dismiss()
            }
            // Any value other than 0 or 1 leaves both boxes unselected; for example, 2 shows no
            // selection, and confirming passes 2 unchanged.
            when (payIndex) {
                0 -> {
                    alipayCbIv.isSelected = true
                }
                1 -> {
                    unionCbIv.isSelected = true
                }
                else -> {}
            }
            alipayCbIv.setOnClickListener {
                // Clearing both boxes first is what keeps at most one selected.
                unSelect()
                alipayCbIv.isSelected = true
                payIndex = 0
            }
            unionCbIv.setOnClickListener {
                unSelect()
                unionCbIv.isSelected = true
                payIndex = 1
            }

            sureTv.setOnClickListener {
                // payIndex is read at click time, so the box tapped last decides the value passed.
                sureAction(payIndex)
                dismiss()
            }
            cancelTv.setOnClickListener {
                cancelAction?.invoke()
                dismiss()
            }
        }
        return binding!!.root
    }

    private fun unSelect() {
        binding?.alipayCbIv?.isSelected = false
        binding?.unionCbIv?.isSelected = false
    }

    // Returns this for chaining after construction; the lambda is read only when cancelTv is
    // clicked, so it can be set any time before that.
    fun cancelAction(cancelAction: (() -> Unit)): RefundFragmentDialog {
        this.cancelAction = cancelAction
        return this
    }
}
