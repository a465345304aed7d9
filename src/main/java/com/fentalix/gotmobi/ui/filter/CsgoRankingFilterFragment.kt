/*
 * Presents ranking options as a single-choice filter and forwards each change to
 * MarketFilterActivity through onRankingChange. The MarketListFilter is passed in through
 * newInstance arguments. onCreateView first marks the option whose hint equals filter.dataRanking
 * and then wires the click toggles. selTv records the highlighted option so that only one stays
 * selected and clearFilter can reset it.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoRankingFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter
import kotlin.jvm.JvmStatic

class CsgoRankingFilterFragment :BaseFilterFragment() {

    /**
     * The current ranking option; null means unlimited, meaning nothing is highlighted.
     */
    private var selTv:TextView? = null
    private lateinit var binding: FragmentCsgoRankingFilterBinding

    companion object{
        @JvmStatic
        fun newInstance(filter:MarketListFilter): CsgoRankingFilterFragment {
            val fragment = CsgoRankingFilterFragment()
            val bundle = Bundle()
            bundle.putSerializable("MarketListFilter",filter)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun clearFilter() {
        selTv?.isSelected = false
        selTv = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCsgoRankingFilterBinding.inflate(layoutInflater)
        // Resets the highlight and tells the activity that no ranking is chosen, with null for the
        // value and the label.
        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            (activity as? MarketFilterActivity)?.onRankingChange(null,null)
        }

        binding.normalGl.children.forEach { child ->
            if (child is TextView) {
                filter?.dataRanking?.let {
                    // The hint is the value that is compared against dataRanking; the visible text
                    // is only sent as the label.
                    if (TextUtils.equals(it,child.hint.toString())){
                        (child as TextView).isSelected = true
                        selTv = child
                    }
                }

                // Each click toggles isSelected once at the end. Deselecting sends nulls.
                // Selecting first clears the old highlight, then sends this option's hint and
                // text. For example, clicking a new option while another is lit leaves exactly the
                // new one selected.
                child.setOnClickListener {
                    if ((it as TextView).isSelected) {
                        selTv = null
                        (activity as? MarketFilterActivity)?.onRankingChange(null,null)
                    } else {
                        if (selTv != null) {
                            if (selTv != null) selTv!!.isSelected = false
                        }
                        (activity as? MarketFilterActivity)?.onRankingChange(it.hint.toString(),it.text.toString())
                        selTv = it
                    }
                    it.isSelected = !it.isSelected
                }
            }
        }

        return binding.root
    }
}
