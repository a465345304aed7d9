/*
 * Lets the user pick ascending, descending or no price sort for a market list filter, and reports
 * each choice to a hosting MarketFilterActivity through onPriceSortChange. The up and down views
 * act as a pair in which at most one is selected. Their selection is restored from the inherited
 * filter when the view is created. Unlike the price-range fragment, clearing and restoring only
 * change selection state and do not notify the activity.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalix.gotmobi.databinding.FragmentPriceSortFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

private const val ARG_PARAM1 = "MarketListFilter"

class PriceSortFilterFragment : BaseFilterFragment() {
    private lateinit var binding: FragmentPriceSortFilterBinding

    /**
     * Only deselects the views; callers that need the activity to know about the change must
     * report it themselves, as the unlimited option does.
     */
    override fun clearFilter() {
        binding.downTv.isSelected = false
        binding.upTv.isSelected = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPriceSortFilterBinding.inflate(layoutInflater)
        // 0: no sort, 1: ascending, 2: descending
        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            // Reports code 0 after clearing, since clearFilter alone sends nothing.
            if (activity is MarketFilterActivity) {
                (activity as MarketFilterActivity).onPriceSortChange(0)
            }
        }

        // Deselects the other option first so the two options stay mutually exclusive.
        binding.downTv.setOnClickListener {
            binding.upTv.isSelected = false
            binding.downTv.isSelected = true
            if (activity is MarketFilterActivity) {
                (activity as MarketFilterActivity).onPriceSortChange(2)
            }
        }

        binding.upTv.setOnClickListener {
            binding.upTv.isSelected = true
            binding.downTv.isSelected = false
            if (activity is MarketFilterActivity) {
                (activity as MarketFilterActivity).onPriceSortChange(1)
            }
        }

        // Restores the selection only, with no callback. A null or unrecognised priceSort leaves
        // both views unselected.
        filter?.let {
            if (it.priceSort != null && it.priceSort == 2) {
                binding.downTv.isSelected = true
            } else if (it.priceSort != null && it.priceSort == 1) {
                binding.upTv.isSelected = true
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            PriceSortFilterFragment().apply {
                // Passes the filter as a Serializable argument under ARG_PARAM1.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, filter)
                }
            }
    }
}
