/*
 * Shows a single-choice picker of CSGO item types split into nine grids, each tied to a type name,
 * and reports each pick to the hosting MarketFilterActivity through onTypeChange. onCreateView
 * wires the unlimited option to clearFilter and runs initGl once per grid. initGl pre-selects the
 * item matching the passed-in filter and installs a toggle click handler. Because selTv is shared
 * by all grids, a pick in one grid clears the pick in any other.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoTypeFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class CsgoTypeFilterFragment : BaseFilterFragment() {

    private var selTv: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter): CsgoTypeFilterFragment {
            return CsgoTypeFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MarketListFilter", filter)
                }
            }
        }
    }

    /**
     * Unlike the Dota filters, clearing here also sends three nulls to the activity, so any caller
     * drops the type, not just the unlimited option.
     */
    override fun clearFilter() {
        selTv?.isSelected = false
        if (activity is MarketFilterActivity) {
            (activity as MarketFilterActivity).onTypeChange(null, null, null)
        }
        selTv = null
    }

    private lateinit var binding: FragmentCsgoTypeFilterBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCsgoTypeFilterBinding.inflate(layoutInflater)
        binding.run {
            unlimitedTv.setOnClickListener {
                clearFilter()
            }

            initGl(bishouGl, "CSGO_Type_Knife")
            initGl(shouqiangGl, "CSGO_Type_Pistol")
            initGl(buqiangGl, "CSGO_Type_Rifle")
            initGl(wxcfqGl, "CSGO_Type_SMG")
            initGl(sdqGl, "CSGO_Type_Shotgun")
            initGl(jiqiangGl, "CSGO_Type_Machinegun")
            initGl(shoutaoGl, "Type_Hands")
            initGl(yinhuaGl, "CSGO_Tool_Sticker")
            initGl(otherGl, "other")
        }

        return binding.root
    }

    // Each TextView's hint holds the weapon value, its text the label shown
    private fun initGl(gl: GridLayout, typeName: String) {
        gl.children.forEach { view ->
            if (view is TextView) {
                // An item starts selected only when the filter's type equals this grid's type name
                // and its weapon equals the item's hint, so the same hint in another grid is not
                // matched.
                if (filter != null && filter!!.type != null
                    && typeName.equals(filter!!.type)
                    && filter!!.weapon.equals(view.hint.toString())
                ) {
                    view.isSelected = true
                    selTv = view
                }
                // Example: with B highlighted, tapping A unhighlights B, sends (typeName, A's
                // hint, A's text), records A and ends with A highlighted; tapping A again sends
                // nulls.
                view.setOnClickListener {
                    if (view.isSelected) {
                        selTv = null
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onTypeChange(null, null, null)
                        }
                    } else {
                        selTv?.let {
                            selTv?.isSelected = false
                        }
                        if (activity is MarketFilterActivity) {
                            (activity as MarketFilterActivity).onTypeChange(
                                typeName,
                                view.hint.toString(),
                                view.text.toString()
                            )
                        }
                        selTv = view
                    }
                    // The flip comes last so the check above reads the state from before the tap.
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

}
