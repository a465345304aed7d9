/*
 * Lets the user pick at most one collection from two grids, normalGl and tanyuanGl, and reports
 * each change to MarketFilterActivity through onCollectionChange, with the option's hint as the
 * key and its text as the label. The children of both grids are copied into one list so that a
 * single selTv covers them, and choosing an option in one grid unselects the choice in the other.
 * Options matching the incoming filter's collection start selected. The unlimited button clears
 * the selection and reports null.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fentalix.gotmobi.databinding.FragmentCsgoCollectionFilterBinding
import com.fentalix.gotmobi.network.bean.MarketListFilter

class CsgoCollectionFilterFragment : BaseFilterFragment() {

    private lateinit var binding: FragmentCsgoCollectionFilterBinding

    private var selTv: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(filter: MarketListFilter) =
            CsgoCollectionFilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FILTER, filter)
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCsgoCollectionFilterBinding.inflate(layoutInflater)

        binding.unlimitedTv.setOnClickListener {
            clearFilter()
            (activity as? MarketFilterActivity)?.onCollectionChange(null, null)
        }


        val normalChildren = binding.normalGl.children
        val tanyuanChildren = binding.tanyuanGl.children

        // One combined list lets the same loop preselect and wire listeners for both grids;
        // children that are not a TextView are skipped.
        val children = ArrayList<View>()
        normalChildren.forEach { children.add(it) }
        tanyuanChildren.forEach { children.add(it) }
        children.forEach {
            if (it is TextView) {
                filter?.let { filter ->
                    if (TextUtils.equals(filter.collection, it.hint.toString())) {
                        it.isSelected = true
                        selTv = it
                    }
                }
                it.setOnClickListener(View.OnClickListener {
                    it as TextView
                    if (it.isSelected) {//UnSelect
                        selTv = null
                        (activity as? MarketFilterActivity)?.onCollectionChange(null, null)
                    } else {//Select
                        // Clears the previous choice, which may sit in the other grid, before
                        // reporting the new one.
                        selTv?.isSelected = false
                        (activity as? MarketFilterActivity)?.onCollectionChange(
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
