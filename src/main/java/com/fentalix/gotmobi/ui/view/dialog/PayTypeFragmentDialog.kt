/*
 * Lets the user pick one of four payment options by tapping their check views and passes the
 * chosen index to sureAction on confirm. payIndex holds the current choice. It marks the starting
 * selection when the view is created and is rewritten on every option tap. unSelect clears all
 * four check views so that only the tapped one stays selected.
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
import com.fentalix.gotmobi.databinding.DialogFragmentPayTypeBinding

/**
 * payIndex 0 to 3 map to alipayCbIv, wechatCbIv, unionCbIv and antCbIv, and the default sureAction
 * does nothing.
 */
class PayTypeFragmentDialog(
    val sureAction: (Int) -> Unit = {},
    var payIndex: Int = 0
) : DialogFragment() {
    private var binding: DialogFragmentPayTypeBinding? = null
    private var cancelAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentPayTypeBinding.inflate(LayoutInflater.from(context))
        binding!!.tvClose.setOnClickListener { dismiss() }
        // Any payIndex outside 0 to 3 leaves every option unselected, and confirming then passes
        // that same index unchanged.
        when (payIndex) {
            0 -> binding!!.alipayCbIv.isSelected = true
            1 -> binding!!.wechatCbIv.isSelected = true
            2 -> binding!!.unionCbIv.isSelected = true
            3 -> binding!!.antCbIv.isSelected = true
        }
        // Every tap clears all four options before selecting one. For example, tapping wechatCbIv
        // after alipayCbIv clears both, selects wechatCbIv and sets payIndex to 1.
        binding!!.alipayCbIv.setOnClickListener {
            unSelect()
            binding!!.alipayCbIv.isSelected = true
            payIndex = 0
        }

        binding!!.wechatCbIv.setOnClickListener {
            unSelect()
            binding!!.wechatCbIv.isSelected = true
            payIndex = 1
        }
        binding!!.unionCbIv.setOnClickListener {
            unSelect()
            binding!!.unionCbIv.isSelected = true
            payIndex = 2
        }
        binding!!.antCbIv.setOnClickListener {
            unSelect()
            binding!!.antCbIv.isSelected = true
            payIndex = 3
        }
        // Passes the index of the option last selected, or the constructor value if the user
        // tapped none.
        binding!!.sureTv.setOnClickListener {
            sureAction.invoke(payIndex)
            dismiss()
        }
        binding!!.cancelTv.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        return binding!!.root
    }

    // Uses safe calls, so it does nothing before the binding exists.
    private fun unSelect() {
        binding?.alipayCbIv?.isSelected = false
        binding?.wechatCbIv?.isSelected = false
        binding?.unionCbIv?.isSelected = false
        binding?.antCbIv?.isSelected = false
    }

    // Returns this so it can be chained before show. Without it, cancel only dismisses.
    fun cancelAction(cancelAction: () -> Unit): PayTypeFragmentDialog {
        this.cancelAction = cancelAction
        return this
    }
}
