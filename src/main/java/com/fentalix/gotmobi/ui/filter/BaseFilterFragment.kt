/*
 * Shared base for the market filter tabs: it restores the MarketListFilter passed under ARG_FILTER
 * so subclasses can preselect options, and it requires clearFilter to reset them.
 */
package com.fentalix.gotmobi.ui.filter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fentalix.gotmobi.network.bean.MarketListFilter

const val ARG_FILTER = "MarketListFilter"

abstract class BaseFilterFragment : Fragment() {

    var filter: MarketListFilter? = null

    abstract fun clearFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filter = arguments?.getSerializable(ARG_FILTER) as? MarketListFilter
    }

}
