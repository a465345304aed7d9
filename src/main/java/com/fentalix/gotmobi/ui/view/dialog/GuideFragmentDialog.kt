/*
 * A general confirm dialog with content text, an optional title, a tip, and configurable confirm
 * and cancel buttons. Each setter stores its value in a field and also updates the live binding if
 * one exists. onCreateView re-applies every stored value, so setters chained before show take
 * effect. Confirm and cancel run their optional lambdas and then dismiss. The close icon only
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
import com.fentalix.gotmobi.databinding.DialogGuidFragmentBinding

/**
 * content is fixed at construction and defaults to empty, which leaves the content view blank.
 */
class GuideFragmentDialog //构造
    (val content: String = "") : DialogFragment() {
    private var binding: DialogGuidFragmentBinding? = null

    private var tip: String? = null
    private var title: String? = null
    private var sureAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var sureText: String? = null
    private var cancelText: String? = null
    // When true, the cancel button gets the alternate bg_eebo45_c2 background.
    private var orangeCancel = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogGuidFragmentBinding.inflate(LayoutInflater.from(context))

        //点击关闭弹框
        binding!!.tvClose.setOnClickListener { dismiss() }

        binding!!.sureTv.setOnClickListener {
            sureAction?.invoke()
            dismiss()
        }

        // Cancel runs cancelAction first. The close icon skips this callback.
        binding!!.cancelTv.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }

        if(tip!=null) binding!!.tips.text = tip
        // The title view is only made visible here and in title().
        if(title!=null){
            binding!!.titleTv.text = title
            binding!!.titleTv.visibility = View.VISIBLE
        }
        if(sureText!=null) binding!!.sureTv.text = sureText
        if(cancelText!=null) binding?.cancelTv?.text = cancelText
        if(orangeCancel) binding?.cancelTv?.setBackgroundResource(R.drawable.bg_eebo45_c2)
        // The content is always assigned, so a view created from the layout never shows
        // placeholder text.
        binding!!.contentTv.text = content
        return binding!!.root
    }

    /**
     *  标题右边文案
     */
    fun tip(tip:String):GuideFragmentDialog{
        // Stored so a tip set before onCreateView still appears once the view exists.
        this.tip = tip
        binding?.tips?.text = tip
        return this
    }

    /**
     * 小标题
     */
    fun title(title:String):GuideFragmentDialog{
        this.title = title
        binding?.titleTv?.text = title
        // Setting a title also reveals the title view. No setter hides it again.
        binding?.titleTv?.visibility = View.VISIBLE
        return this
    }

    fun sureAction(sureAction: () -> Unit):GuideFragmentDialog {
        this.sureAction = sureAction
        return this
    }

    fun sureText(sureText: String):GuideFragmentDialog {
        this.sureText = sureText
        binding?.sureTv?.text = sureText
        return this
    }

    fun cancelAction(cancelAction: () -> Unit):GuideFragmentDialog {
        this.cancelAction = cancelAction
        return this
    }

    fun cancelText(cancelText: String):GuideFragmentDialog {
        this.cancelText = cancelText
        binding?.cancelTv?.text = cancelText
        return this
    }

    fun cancelBtnOrange():GuideFragmentDialog {
        this.orangeCancel = true
        // Repeats the background change in case the view already exists, while the flag covers the
        // case where it does not.
        binding?.cancelTv?.setBackgroundResource(R.drawable.bg_eebo45_c2)
        return this
    }

}
