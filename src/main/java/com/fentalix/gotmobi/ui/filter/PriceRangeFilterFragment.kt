/*
 * Edits a minimum-to-maximum price range for a market list filter and reports each edit to a
 * hosting MarketFilterActivity through onPriceRangeChange. A text watcher on each of the two price
 * fields reads both fields and sends either a valid range or (null, null). Because the watchers
 * are attached before the fields are prefilled from the inherited filter, the prefill itself also
 * reports to the activity. Clearing, whether through the unlimited option or clearFilter, empties
 * both fields, and the watchers then report (null, null).
 */
package com.fentalix.gotmobi.ui.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalix.gotmobi.databinding.FragmentPriceRangeFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

/**
 * Bundle key under which newInstance stores the MarketListFilter.
 */
private const val ARG_PARAM1 = "MarketListFilter"

class PriceRangeFilterFragment : BaseFilterFragment() {
    private lateinit var binding: FragmentPriceRangeFilterBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPriceRangeFilterBinding.inflate(layoutInflater)
        // Emptying the fields fires both text watchers, so the activity is told (null, null)
        // without a direct call here.
        binding.unlimitedTv.setOnClickListener {
            binding.minPriceEt.setText("")
            binding.maxPriceEt.setText("")
        }

        binding.minPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A range is reported only when both fields hold text; if either is empty the
                // range counts as unset.
                if (!TextUtils.isEmpty(p0) && !TextUtils.isEmpty(binding.maxPriceEt.text.toString())) {
                    val min = p0.toString().toInt()
                    val max = binding.maxPriceEt.text.toString().toInt()
                    // For example, min 100 and max 50 gives (null, null), and so do equal values;
                    // min 50 and max 100 gives (50, 100).
                    if (min >= max) {
                        // 如果开始价格大于等于結束价格，就当无区间处理
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onPriceRangeChange(null, null)
                        }
                    } else {
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onPriceRangeChange(min, max)
                        }
                    }
                } else {
                    // Reached when either field is empty, so removing one bound also drops the
                    // other from the reported range.
                    if (activity is MarketFilterActivity) {
                        (activity as MarketFilterActivity).onPriceRangeChange(null, null)
                    }
                }
            }
        })

        // Mirrors the minimum watcher with the roles swapped, so editing either field re-checks
        // the full pair.
        binding.maxPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!TextUtils.isEmpty(p0) && !TextUtils.isEmpty(binding.minPriceEt.text.toString())) {
                    val min = binding.minPriceEt.text.toString().toInt()
                    val max = p0.toString().toInt()
                    if (min >= max) {
                        // 如果开始价格大于等于結束价格，就当无区间处理
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onPriceRangeChange(null, null)
                        }
                    } else {
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onPriceRangeChange(min, max)
                        }
                    }
                } else {
                    if (activity is MarketFilterActivity) {
                        (activity as MarketFilterActivity).onPriceRangeChange(null, null)
                    }
                }
            }
        })

        // Runs after both watchers are attached, so each setText reports to the activity. With
        // both bounds stored, setting min first reports (null, null) while max is still empty,
        // then setting max reports the range.
        filter?.let {
            if (it.minPrice != null) {
                binding.minPriceEt.setText(it.minPrice.toString())
            }
            if (it.maxPrice != null) {
                binding.maxPriceEt.setText(it.maxPrice.toString())
            }
        }
        return binding.root
    }

    /**
     * Clears through the fields rather than calling the activity, and relies on the watchers to
     * report (null, null).
     */
    override fun clearFilter() {
        binding.minPriceEt.setText("")
        binding.maxPriceEt.setText("")
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            PriceRangeFilterFragment().apply {
                // Passes the filter as a Serializable argument under ARG_PARAM1.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, filter)
                }
            }
    }
}
