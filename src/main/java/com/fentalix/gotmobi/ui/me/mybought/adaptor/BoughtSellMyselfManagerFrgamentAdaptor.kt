/*
 * Supplies the pages of a ViewPager2 from the given fragment manager and lifecycle, each page a
 * BoughtSellManagerContentFragment created with a type string.
 */
package com.fentalix.gotmobi.ui.me.mybought.adaptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fentalix.gotmobi.ui.me.mybought.BoughtSellManagerContentFragment

class BoughtSellMyselfManagerFrgamentAdaptor(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
        // Stays in step with createFragment, whose branches cover positions 0 to 3.
        return 4
    }


    override fun createFragment(position: Int): Fragment {

        // Maps the page index to a one-based type string, so position 0 gives "1" and position 3
        // gives "4"; any other index falls back to "1".
        when (position) {
            0 -> {
                return BoughtSellManagerContentFragment.newInstance("1")
            }
            1 -> {
                return BoughtSellManagerContentFragment.newInstance("2")
            }
            2 -> {
                return BoughtSellManagerContentFragment.newInstance("3")
            }
            3 -> {
                return BoughtSellManagerContentFragment.newInstance("4")
            }
            else -> {
                return BoughtSellManagerContentFragment.newInstance("1")
            }
        }
    }

}
