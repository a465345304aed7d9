/*
 * Shows a confirmation dialog for a count and a price, with optional tip, title and button texts.
 * Chainable setters store each optional value and, if the view already exists, also write it
 * straight into the view. onCreateView reapplies every stored value, so setters work whether they
 * are called before or after the dialog is shown. sureAction is fixed at construction and
 * cancelAction is set later; each runs before the dialog is dismissed, while the close button only
 * dismisses.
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
import com.fentalix.gotmobi.databinding.DialogSupplyFragmentBinding
import com.fentalix.gotmobi.uitls.TextViewUtils

class SupplyFragmentDialog(
    val count: Int = 0,
    val price: String = "",
    val sureAction: () -> Unit = {},
) :
    DialogFragment() {

    // A null field keeps the layout's own text; onCreateView overrides a view only when its field
    // is non-null.
    private var tip: String? = null
    private var cancelText: String? = null
    private var sureText: String? = null
    private var title: String? = null
    private var binding: DialogSupplyFragmentBinding? = null
    private var cancelAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogSupplyFragmentBinding.inflate(LayoutInflater.from(context))

        binding?.run {
            tvClose.setOnClickListener {
                dismiss()
            }
            sureTv.setOnClickListener {
                sureAction()
                dismiss()
            }
            cancelTv.setOnClickListener {
                cancelAction?.invoke()
                dismiss()
            }
            tip?.let {
                tips.text = it
            }
            // The title view is made visible only when a title was given; otherwise it keeps its
            // layout visibility.
            title?.let {
                titleTv.text = it
                titleTv.visibility = View.VISIBLE
            }
            sureText?.let {
                sureTv.text = it
            }
            cancelText?.let {
                cancelTv.text = it
            }
            // Builds the count text with TextViewUtils.mutiColorText from the full text, the
            // number part and R.color.theme_green; for count 3, these are "3件" and "3".
            countTv.text = TextViewUtils.mutiColorText(
                requireContext(),
                "${count}件",
                "${count}",
                R.color.theme_green
            )
            // For price "12.5", the full text is "12.5元" and the part passed is "12.5".
            priceTv.text = TextViewUtils.mutiColorText(
                requireContext(),
                "${price}元",
                "${price}",
                R.color.theme_green
            )
        }
        // Cannot be null here, because binding was assigned just above.
        return binding!!.root
    }

    // Stores the tip for onCreateView and writes it directly when binding already exists.
    fun tip(tip: String): SupplyFragmentDialog {
        this.tip = tip
        binding?.tips?.text = tip
        return this
    }

    // Also makes the title view visible, matching what onCreateView does for a stored title.
    fun title(title: String): SupplyFragmentDialog {
        this.title = title
        binding?.titleTv?.text = title
        binding?.titleTv?.visibility = View.VISIBLE
        return this
    }

    fun sureText(sureText: String): SupplyFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }

    // No view update is needed, because the lambda is looked up when cancelTv is clicked.
    fun cancelAction(cancelAction: (() -> Unit)): SupplyFragmentDialog {
        this.cancelAction = cancelAction
        return this
    }

    fun cancelText(cancelText: String): SupplyFragmentDialog {
        this.cancelText = cancelText
        binding?.cancelTv?.text = cancelText
        return this
    }
}
