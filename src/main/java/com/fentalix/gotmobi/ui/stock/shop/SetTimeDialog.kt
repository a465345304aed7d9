/*
 * Collects an hour and a minute, checks them, and passes the joined "hour:minute" text to a
 * callback the caller supplies. Closing, cancelling or backing out of the dialog runs a separate
 * cancel callback instead. The caller must attach both callbacks through setOnListener before
 * showing the dialog, because every button reads them at click time and does nothing when they are
 * unset.
 */
package com.fentalix.gotmobi.ui.stock.shop

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogSetOfflineTimeBinding
import com.fentalix.gotmobi.uitls.Action0
import com.fentalix.gotmobi.uitls.Action1
import maqj.com.lib.network.utils.SnackbarUtils

class SetTimeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent);
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        val viewBinding = DialogSetOfflineTimeBinding.inflate(LayoutInflater.from(context))
        viewBinding.tvClose.setOnClickListener {
            cancelAction?.call()
            dismiss()
        }
        viewBinding.sureTv.setOnClickListener {
            val hour = viewBinding.hourEt.text
            // The hour must be non-empty and below 24 before the minute is checked. Each failing
            // field shows its own snackbar and leaves the dialog open.
            if (!TextUtils.isEmpty(hour) && hour.toString().toInt() < 24) {
                val min = viewBinding.minEt.text
                if (!TextUtils.isEmpty(min) && min.toString().toInt() < 60) {
                    // The inputs are joined exactly as typed, with no padding, so hour 9 and
                    // minute 5 give "9:5".
                    onKnowListener?.call("$hour:$min")
                    dismiss()
                } else {
                    SnackbarUtils.Long(viewBinding.hourEt, "请正确输入分钟").danger().show()
                }
            } else {
                SnackbarUtils.Long(viewBinding.hourEt, "请正确输入时间").danger().show()
            }
        }
        viewBinding.cancelTv.setOnClickListener {
            cancelAction?.call()
            dismiss()
        }
        return viewBinding.root
    }

    /**
     * Runs for back presses and outside touches. A dismiss() from the buttons does not reach here,
     * so the close and cancel buttons call cancelAction themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.call()
    }

    private var onKnowListener: Action1<String>? = null
    private var cancelAction: Action0? = null

    /**
     * Returns the dialog itself so that show() can be chained onto the call.
     */
    fun setOnListener(action: Action1<String>, cancelAction: Action0): DialogFragment {
        this.onKnowListener = action
        this.cancelAction = cancelAction
        return this
    }

}
