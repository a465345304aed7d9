/*
 * Shows a payment tips dialog built from DialogPayTipsZjBinding with a close button and a confirm
 * button. An optional listener, registered with setOnKnowListener, runs only when the confirm
 * button is tapped, and then the dialog dismisses.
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
import com.fentalix.gotmobi.databinding.DialogPayTipsZjBinding

class PayTipsZjFragmentDialog : DialogFragment() {
    private var listener: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return DialogPayTipsZjBinding.inflate(LayoutInflater.from(context))
            .apply {
                tvClose.setOnClickListener { dismiss() }
                // The listener runs first and the dialog then dismisses; if no listener was set,
                // tapping only dismisses.
                tvKnow.setOnClickListener {
                    listener?.invoke()
                    dismiss()
                }
            }.root
    }

    fun setOnKnowListener(listener: () -> Unit) : DialogFragment {
        this.listener = listener
        return this
    }
}
