/*
 * Offers one-of-many sticker options in normalGl and sends each choice to MarketFilterActivity
 * through onHandpickChange, using the hint as the key and the text as the label, or null for none.
 * selTv remembers the selected view so that a new click, clearFilter or the unlimited button can
 * unselect it. A null filter leaves every option unselected.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoHandpickFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class CsgoHandpickFilterFragment : BaseFilterFragment() {

    private var selTv: TextView? = null

    private lateinit var binding: FragmentCsgoHandpickFilterBinding

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            CsgoHandpickFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FILTER, filter)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCsgoHandpickFilterBinding.inflate(layoutInflater)

        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            (activity as? MarketFilterActivity)?.onHandpickChange(null, null)
        }

        binding.normalGl.children.forEach {
            if (it is TextView) {
                // An option starts selected when its hint equals either the filter's sticker or
                // its stickerStr. For example, a filter with a null sticker and a stickerStr equal
                // to an option's hint still preselects that option, because TextUtils.equals
                // treats null as equal only to null.
                filter?.let { filter ->
                    if (TextUtils.equals(filter.sticker, it.hint.toString())) {
                        it.isSelected = true
                        selTv = it
                    } else if (TextUtils.equals(filter.stickerStr, it.hint.toString())) {
                        it.isSelected = true
                        selTv = it
                    }
                }
                it.setOnClickListener(View.OnClickListener {
                    it as TextView
                    // A second click on the selected option unselects it and reports null, so
                    // tapping twice returns to no handpick filter.
                    if (it.isSelected) {//UnSelect
                        selTv = null
                        (activity as? MarketFilterActivity)?.onHandpickChange(null, null)
                    } else {//Select
                        selTv?.isSelected = false
                        (activity as? MarketFilterActivity)?.onHandpickChange(
                            it.hint.toString(),
                            it.text.toString()
                        )
                        selTv = it
                    }
                    it.isSelected = !it.isSelected
                })
            }
        }

        return binding.root
    }

    override fun clearFilter() {
        selTv?.isSelected = false
        selTv = null
    }
}
