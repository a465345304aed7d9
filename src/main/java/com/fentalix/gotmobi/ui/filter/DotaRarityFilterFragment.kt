/*
 * Offers a single-choice list of Dota item rarities from one grid and reports each pick to the
 * hosting MarketFilterActivity through onRarityChange. onCreateView pre-selects the item whose
 * hint equals the passed-in filter's rarity. It then makes each item toggle and wires the
 * unlimited option to clear. selTv keeps the one highlighted item between clicks.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentDotaRarityFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class DotaRarityFilterFragment : BaseFilterFragment() {

    private var selTv: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter): DotaRarityFilterFragment {
            return DotaRarityFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MarketListFilter", filter)
                }
            }
        }
    }

    /**
     * Only unhighlights and forgets the current item without telling the activity; the unlimited
     * click sends the null pair on its own.
     */
    override fun clearFilter() {
        selTv?.isSelected = false
        selTv = null
    }

    private lateinit var binding: FragmentDotaRarityFilterBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDotaRarityFilterBinding.inflate(layoutInflater)
        binding.run {

            unlimitedTv.setOnClickListener {
                clearFilter()
                if (activity is MarketFilterActivity) {
                    (activity as MarketFilterActivity).onRarityChange(null, null)
                }
            }

            // Each TextView's hint holds the rarity value, its text the label shown
            normalGl.children.forEach { view ->
                if (view is TextView) {
                    // With a null filter nothing starts selected; the rarity is matched against
                    // the hint, not the visible text.
                    if (filter != null && filter!!.rarity.equals(view.hint.toString())) {
                        view.isSelected = true
                        selTv = view
                    }
                    // Example: with B highlighted, tapping A unhighlights B, sends A's hint and
                    // text, and records A; tapping A again sends (null, null).
                    view.setOnClickListener {
                        if (view.isSelected) {
                            selTv = null
                            if (activity is MarketFilterActivity) {
                                (activity as MarketFilterActivity).onRarityChange(null, null)
                            }
                        } else {
                            selTv?.let {
                                selTv?.isSelected = false
                            }
                            if (activity is MarketFilterActivity) {
                                (activity as MarketFilterActivity).onRarityChange(view.hint.toString(),view.text.toString())
                            }
                            selTv = view
                        }
                        // Flipped last so the check above sees the state from before the tap.
                        view.isSelected = !view.isSelected
                    }
                }
            }
        }

        return binding.root
    }

}
