/*
 * Supplies the two pages of the sell-manager pager, each a SellManagerContentFragment told which
 * list to show: position 0 gets "sale" and position 1 gets "ship".
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SellMyselfManagerFrgamentAdaptor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any other position falls back to "sale", though getItemCount limits positions to 0 and
        // 1.
        return when (position) {
            0 -> SellManagerContentFragment.newInstance("sale")
            1 -> SellManagerContentFragment.newInstance("ship")
            else -> SellManagerContentFragment.newInstance("sale")
        }
    }
}
