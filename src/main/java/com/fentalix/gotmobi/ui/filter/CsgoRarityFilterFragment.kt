/*
 * Presents rarity options from two grids as one single-choice filter and passes each change to
 * MarketFilterActivity through onRarityChange. newInstance stores the MarketListFilter in the
 * arguments. onCreateView highlights the option whose hint equals filter.rarity and attaches click
 * toggles to options in both normalGl and tanyuanGl. Because selTv is shared across both grids,
 * choosing an option in one grid unselects any choice in the other.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoRarityFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter
import kotlin.jvm.JvmStatic

class CsgoRarityFilterFragment :BaseFilterFragment() {

    /**
     * The single highlighted rarity option, which may come from either grid, or null when none is
     * chosen.
     */
    private var selTv:TextView? = null
    private lateinit var binding: FragmentCsgoRarityFilterBinding

    companion object{
        @JvmStatic
        fun newInstance(filter:MarketListFilter): CsgoRarityFilterFragment {
            val fragment = CsgoRarityFilterFragment()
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
        binding = FragmentCsgoRarityFilterBinding.inflate(layoutInflater)
        // The unlimited option clears the highlight and reports null for both the value and the
        // label.
        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            (activity as? MarketFilterActivity)?.onRarityChange(null,null)
        }

        val normalChildren = binding.normalGl.children
        val tanyuanChildren = binding.tanyuanGl.children
        // 合并两组子视图后一起遍历
        (normalChildren + tanyuanChildren).forEach { view ->
            if (view is TextView) {
                filter?.rarity?.let {
                    // The option's hint is the rarity value, so a saved rarity with the same
                    // string restores that option as selected.
                    if (TextUtils.equals(it,view.hint.toString())){
                        (view as TextView).isSelected = true
                        selTv = view
                    }
                }

                view.setOnClickListener {
                    // Clicking the current pick forgets it and clears it in the activity; the toggle
                    // below then unselects it.
                    if ((it as TextView).isSelected) {
                        selTv = null
                        (activity as? MarketFilterActivity)?.onRarityChange(null,null)
                    } else {
                        // When switching picks, the old option is unselected before the new hint
                        // and text are sent, so only one option ends up selected.
                        if (selTv != null) {
                            if (selTv != null) selTv!!.isSelected = false
                        }
                        (activity as? MarketFilterActivity)?.onRarityChange(it.hint.toString(),it.text.toString())
                        selTv = it
                    }
                    // This runs after either branch, so it unselects the current pick or selects
                    // the newly recorded one.
                    it.isSelected = !it.isSelected
                }
            }
        }

        return binding.root
    }
}
