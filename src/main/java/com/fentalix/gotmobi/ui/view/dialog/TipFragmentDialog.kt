/*
 * Shows a notice dialog with fixed content text and a single confirm button. An optional tip,
 * title, confirm text and confirm callback are set through chainable setters. Each text setter
 * stores its value for onCreateView and also writes it to the view if the view already exists.
 * Confirming runs sureAction if one is set, then dismisses; the close button only dismisses.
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
import com.fentalix.gotmobi.databinding.DialogTipsBinding

class TipFragmentDialog(
    val content: String = "",
) :
    DialogFragment() {

    private var sureText: String? = null
    /**
     * When this is null, the confirm button only dismisses.
     */
    private var sureAction: (() -> Unit)? = null
    private var title: String? = null
    private var tip: String? = null
    private var binding: DialogTipsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogTipsBinding.inflate(LayoutInflater.from(context))

        binding?.run {
            tvClose.setOnClickListener {
                dismiss()
            }

            tvKnow.setOnClickListener {
                sureAction?.invoke()

                dismiss()
            }

            // Null fields leave the layout defaults untouched.
            tip?.let {
                tips.text = it
            }

            title?.let {
                titleTv.text = it
                titleTv.visibility = View.VISIBLE
            }

            // Content is fixed at construction and written on every view creation, unlike the
            // optional fields.
            contentTv.text = content

            sureText?.let {
                tvKnow.text = it
            }
        }
        return binding!!.root
    }

    fun tip(tip: String): TipFragmentDialog {
        this.tip = tip
        binding?.tips?.text = tip
        return this
    }

    fun title(title: String): TipFragmentDialog {
        this.title = title
        binding?.titleTv?.text = title
        binding?.titleTv?.visibility = View.VISIBLE
        return this
    }

    /**
     * Does not touch the view, because tvKnow's listener reads this field when clicked.
     */
    fun sureAction(sureAction: () -> Unit):TipFragmentDialog{
        this.sureAction = sureAction
        return this
    }

    /**
     * Writes the text to tvKnow now if the view exists, and onCreateView applies it again later.
     */
    fun sureText(sureText: String): TipFragmentDialog {
        this.sureText = sureText
        binding?.tvKnow?.text = sureText
        return this
    }
}
