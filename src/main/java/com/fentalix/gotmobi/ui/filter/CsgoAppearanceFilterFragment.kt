/*
 * Shows a grid of exterior options in which at most one is selected, and reports each change to
 * the hosting MarketFilterActivity through onAppearanceChange. Each option's hint is compared with
 * the filter's exterior and sent as the key, and its text is sent as the label. selTv tracks the
 * current choice, so a click or the unlimited button can clear it without scanning the grid. Use
 * newInstance so the base class finds the filter in the arguments.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoAppearanceFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class CsgoAppearanceFilterFragment : BaseFilterFragment() {

    private var selTv: TextView? = null

    private lateinit var binding: FragmentCsgoAppearanceFilterBinding

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            CsgoAppearanceFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FILTER, filter)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCsgoAppearanceFilterBinding.inflate(layoutInflater)

        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            (activity as? MarketFilterActivity)?.onAppearanceChange(null, null)
        }

        // Preselection happens before the listeners are set, so restoring the incoming exterior
        // does not call back into the activity.
        binding.normalGl.children.forEach {
            if (it is TextView) {
                filter?.let { filter ->
                    if (TextUtils.equals(filter.exterior, it.hint.toString())) {
                        it.isSelected = true
                        selTv = it
                    }
                }
                it.setOnClickListener(View.OnClickListener {
                    it as TextView
                    if (it.isSelected) {//UnSelect
                        selTv = null
                        (activity as? MarketFilterActivity)?.onAppearanceChange(null, null)
                    } else {//Select
                        selTv?.isSelected = false
                        (activity as? MarketFilterActivity)?.onAppearanceChange(
                            it.hint.toString(),
                            it.text.toString()
                        )
                        selTv = it
                    }
                    // This toggle runs last in both branches: unselecting flips true to false, and
                    // selecting flips false to true after the previous view has been cleared.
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
