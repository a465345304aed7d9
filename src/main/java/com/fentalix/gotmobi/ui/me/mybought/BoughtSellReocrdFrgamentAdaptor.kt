/*
 * Supplies a ViewPager2 with its pages: position 0 gets a BoughtSellManagerContentFragment built
 * with "1" and position 1 one built with "2".
 */
package com.fentalix.gotmobi.ui.me.mybought

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BoughtSellReocrdFrgamentAdaptor(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The count of 2 matches the two titles MyBoughtActivity adds, so each page gets a tab label.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> BoughtSellManagerContentFragment.newInstance("1")
            1 -> BoughtSellManagerContentFragment.newInstance("2")
            else -> BoughtSellMyselfManagerFragment.newInstance()
        }
    }
}
