/*
 * Shows a confirm dialog whose content comes from the constructor and whose tip, title, button
 * texts and button callbacks are set through chained calls that each return the dialog. Each
 * setter stores its value in a field and also writes it to the views if they already exist.
 * onCreateView applies the stored values when it builds the views, so the setters work whether
 * they are called before or after the dialog is shown. The close button only dismisses, while the
 * confirm and cancel buttons run their stored action first and then dismiss.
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
import com.fentalix.gotmobi.databinding.DialogFragmentBinding

class NormalFragmentDialog(val content: String = ""): DialogFragment() {
    /**
     * Null until onCreateView inflates the layout, which is why the setters reach it only through
     * safe calls.
     */
    private var binding: DialogFragmentBinding? = null
    private var tip: String? = null
    private var title: String?=null
    private var sureText: String? = null
    private var cancelText: String? = null
    private var sureAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the transparent window style and clears the window background, so only the inflated
        // layout is drawn.
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentBinding.inflate(LayoutInflater.from(context))
        // Closing this way skips both sureAction and cancelAction.
        binding!!.tvClose.setOnClickListener { dismiss() }
        // The action runs before dismiss, so it executes while the dialog is still attached.
        binding!!.sureTv.setOnClickListener {
            sureAction?.invoke()
            dismiss()
        }
        binding!!.cancelTv.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        // Values given to the setters before the view existed are applied here, and anything never
        // set keeps the text from the layout.
        tip?.let { binding!!.tips.text = it }
        // The title view is made visible only when a title was set, otherwise it keeps the
        // visibility from the layout.
        title?.let {
            binding!!.titleTv.text = it
            binding!!.titleTv.visibility = View.VISIBLE
        }
        sureText?.let { binding!!.sureTv.text = it }
        cancelText?.let { binding?.cancelTv?.text = it }
        binding!!.contentTv.text = content
        return binding!!.root
    }

    /**
     * Stores the value for onCreateView and, if the views already exist, updates the shown text
     * right away.
     */
    fun tip(tip: String): NormalFragmentDialog {
        this.tip = tip
        binding?.tips?.text = tip
        return this
    }
    fun title(title: String): NormalFragmentDialog {
        this.title = title
        binding?.titleTv?.text = title
        binding?.titleTv?.visibility = View.VISIBLE
        return this
    }
    /**
     * No view update is needed because the click listener reads this field each time the button is
     * tapped.
     */
    fun sureAction(sureAction: () -> Unit): NormalFragmentDialog {
        this.sureAction = sureAction
        return this
    }
    fun sureText(sureText: String): NormalFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }
    fun cancelAction(cancelAction: () -> Unit): NormalFragmentDialog {
        this.cancelAction = cancelAction
        return this
    }

    fun cancelText(cancelText: String): NormalFragmentDialog {
        this.cancelText = cancelText
        binding?.cancelTv?.text = cancelText
        return this
    }


}
