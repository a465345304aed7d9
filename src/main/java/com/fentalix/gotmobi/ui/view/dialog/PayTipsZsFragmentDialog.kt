/*
 * Shows a payment tips dialog built from DialogPayTipsZsBinding. The close button just dismisses.
 * The confirm button runs the listener from setOnKnowListener, if one was set, and then dismisses.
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
import com.fentalix.gotmobi.databinding.DialogPayTipsZsBinding

class PayTipsZsFragmentDialog : DialogFragment() {
    private var listener: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DialogPayTipsZsBinding.inflate(LayoutInflater.from(context)).apply {
            tvClose.setOnClickListener { dismiss() }
            tvKnow.setOnClickListener {
                listener?.invoke()
                dismiss()
            }
        }.root
    }

    /**
     * Returns the dialog typed as DialogFragment, so a caller can chain straight into show.
     */
    fun setOnKnowListener(listener: () -> Unit) : DialogFragment {
        this.listener = listener
        return this
    }
}
