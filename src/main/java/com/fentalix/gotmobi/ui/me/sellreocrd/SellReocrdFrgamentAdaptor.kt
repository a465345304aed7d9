/*
 * Supplies ViewPager2 pages for the sale-record screen; getItemCount reports one page, so only
 * position 0 is created, and it gets a new SellRecordListFragment.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SellReocrdFrgamentAdaptor(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {

        return  if ((position == 0)) SellRecordListFragment.newInstance() else  SellMyselfManagerFragment.newInstance()

    }

}
