/*
 * Shows a dialog for editing a short description, optionally filled in from the constructor. A
 * counter view shows the current length out of 40 and clears the text when tapped. Confirm passes
 * the text to the callback only when it is non-empty; otherwise it just closes the dialog.
 */
package com.fentalix.gotmobi.ui.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.DialogTypeDescribeFragmentBinding

class TypeDescribeFragmentDialog(
    private val doneAction: (String) -> Unit = {}, private val desc: String? = null
) : DialogFragment() {
    private var binding: DialogTypeDescribeFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, R.style.client_window_transparent)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = DialogTypeDescribeFragmentBinding.inflate(LayoutInflater.from(context))
        binding?.tvClose?.setOnClickListener {
            dismiss()
        }
        // The prefill runs before the watcher is attached, so it does not update the counter. The
        // initial counter text is set separately below.
        if (!TextUtils.isEmpty(desc)) {
            binding?.descEt?.setText(desc)
        }
        binding?.descEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // For example, "hello" shows 5/40. The 40 is only displayed, and nothing here
                // limits the input length.
                val count = if (p0 == null) 0 else p0.length
                binding?.sizeTv?.text = "清空$count/40"
            }

        })
        binding?.sizeTv?.text = "清空${binding?.descEt?.text?.length ?: 0}/40"

        binding?.sizeTv?.setOnClickListener {
            // Clearing fires the watcher, which resets the counter to 0.
            binding?.descEt?.setText("")
        }


        binding?.sureTv?.setOnClickListener {
            // Empty text closes the dialog without calling doneAction, so this button never
            // delivers "". Whitespace-only text is still delivered.
            if (TextUtils.isEmpty(binding?.descEt?.text)) {
                dismiss()
                return@setOnClickListener
            }
            doneAction(binding!!.descEt.text.toString())
            dismiss()
        }
        // Cancel, like tvClose, closes the dialog without calling doneAction.
        binding!!.cancelTv.setOnClickListener {
            dismiss()
        }
        return binding!!.root
    }
}
