/*
 * Shows a consent dialog whose body text links to the user agreement and the privacy policy.
 * onCreateView inflates the layout, wires the three buttons and rebuilds the body text with
 * setPrivacyClickSpan, and it keeps the binding in a field. Confirming runs the lambda stored by
 * sureAction and then dismisses. Cancelling closes the host activity. The lambda is only read when
 * the button is tapped, so sureAction can be chained either before or after show.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogAgreementFragmentBinding
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity

class AgreementFragmentDialog :
    DialogFragment() {

    /**
     * Set in onCreateView and read by every click listener, so it is non-null whenever a listener
     * runs.
     */
    private var binding: DialogAgreementFragmentBinding? = null

    private var sureAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogAgreementFragmentBinding.inflate(LayoutInflater.from(context))

        //点击关闭弹框
        binding!!.tvClose.setOnClickListener { dismiss() }

        // The callback runs before dismiss, so it still sees the fragment attached.
        binding!!.sureTv.setOnClickListener {
            sureAction?.invoke()
            dismiss()
        }

        // Cancel closes the whole host activity, not just the dialog; requireActivity throws
        // IllegalStateException once the fragment is detached, and that exception is swallowed
        // here.
        binding!!.cancelTv.setOnClickListener {
            try {
                requireActivity().finish()
                dismiss()
            }catch (ex:Exception){

            }
        }

        // Converting the text to a String drops any styling it already had, so the link spans are
        // the only styling left. The LinkMovementMethod is what lets ClickableSpan receive taps at
        // all.
        binding!!.contentTv.text = setPrivacyClickSpan(binding!!.contentTv.text.toString())
        binding!!.contentTv.movementMethod = LinkMovementMethod.getInstance()

        return binding!!.root
    }

    /**
     * Builder-style setter that returns this, so a caller can write
     * AgreementFragmentDialog().sureAction { ... } and then show it.
     */
    fun sureAction(sureAction: () -> Unit): AgreementFragmentDialog {
        this.sureAction = sureAction
        return this
    }

    /**
     * Each marker is 6 characters long, the two brackets plus four inside, so each span covers
     * indexOf(marker) up to indexOf + 6. If the text lacks a marker, indexOf returns -1 and
     * setSpan rejects the negative start, so the layout text must contain both markers.
     */
    private fun setPrivacyClickSpan(str: String): SpannableString {
        val spannableString = SpannableString(str)
        val startIndex = str.indexOf("《用户协议》")
        // Tapping the agreement range opens the agreement page in BaseWebViewActivity;
        // updateDrawState removes the underline but keeps the default link colour.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(requireContext(),"https://www.site.example/public/help/userAgreement.html","用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除连接下划线
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Paints the same range in the theme green.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.theme_green)),
            startIndex,
            startIndex + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same pattern for the privacy-policy marker, with its own page and title.
        val startIndex1 = str.indexOf("《隐私政策》")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(requireContext(),"https://www.site.example/public/help/privacyPolicy.html","隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除连接下划线
                ds.isUnderlineText = false
            }
        }, startIndex1, startIndex1 + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.theme_green)),
            startIndex1,
            startIndex1 + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
