/*
 * Offers a single-choice list of Dota item qualities from one grid and reports each pick to the
 * hosting MarketFilterActivity through onQualityChange. onCreateView pre-selects the item whose
 * hint equals the passed-in filter's quality. It then makes each item toggle and wires the
 * unlimited option to clear. selTv holds the one highlighted item between clicks.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentDotaQualityFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class DotaQualityFilterFragment : BaseFilterFragment() {

    private var selTv: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter): DotaQualityFilterFragment {
            return DotaQualityFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MarketListFilter", filter)
                }
            }
        }
    }

    /**
     * Only unhighlights and forgets the current item; the activity is not told, so the unlimited
     * click sends the null pair itself.
     */
    override fun clearFilter() {
        selTv?.isSelected = false
        selTv = null
    }

    private lateinit var binding: FragmentDotaQualityFilterBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDotaQualityFilterBinding.inflate(layoutInflater)
        binding.run {
            unlimitedTv.setOnClickListener {
                clearFilter()
                if (activity is MarketFilterActivity) {
                    (activity as MarketFilterActivity).onQualityChange(null, null)
                }
            }

            // Each TextView's hint holds the quality value, its text the label shown
            normalGl.children.forEach { view ->
                if (view is TextView) {
                    // With a null filter no item starts selected; the quality is compared with the
                    // hint, not the shown text.
                    if (filter != null && filter!!.quality.equals(view.hint.toString())) {
                        view.isSelected = true
                        selTv = view
                    }
                    // Tapping the highlighted item sends (null, null); tapping another
                    // unhighlights the previous one, sends this item's hint and text, and records
                    // it as selTv.
                    view.setOnClickListener {
                        if (view.isSelected) {
                            selTv = null
                            if (activity is MarketFilterActivity) {
                                (activity as MarketFilterActivity).onQualityChange(null, null)
                            }
                        } else {
                            selTv?.let {
                                selTv?.isSelected = false
                            }
                            if (activity is MarketFilterActivity) {
                                (activity as MarketFilterActivity).onQualityChange(view.hint.toString(),view.text.toString())
                            }
                            selTv = view
                        }
                        // Flipped after the branch so the check above reads the state from before
                        // the tap.
                        view.isSelected = !view.isSelected
                    }
                }
            }
        }

        return binding.root
    }
}
