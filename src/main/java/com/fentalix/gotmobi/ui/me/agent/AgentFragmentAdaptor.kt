package com.fentalix.gotmobi.ui.me.agent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.ui.me.mybought.BoughtSellMyselfManagerFragment

/**
 * Two pages: position 0 is the buy record and position 1 is the sell record.
 */
class AgentFragmentAdaptor(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * These keep the last created pages so gameChange can reach them. A page ViewPager2 has not
     * created yet stays null and is skipped; one the fragment manager restored, e.g. after a
     * rotation, is not made here and is looked up there instead.
     */
    private var buyFragment: AgentBuyRecordFragment? = null
    private var sellFragment: AgentSellRecordFragment? = null

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                buyFragment = AgentBuyRecordFragment.newInstance("1")
                return buyFragment!!
            }
            1 -> {
                sellFragment = AgentSellRecordFragment.newInstance("1")
                return sellFragment!!
            }
            else -> BoughtSellMyselfManagerFragment.newInstance()
        }
    }

    fun gameChange(g: GameEnum) {
        (buyFragment ?: fragmentManager.fragments.filterIsInstance<AgentBuyRecordFragment>().firstOrNull())?.gameChange(g)
        (sellFragment ?: fragmentManager.fragments.filterIsInstance<AgentSellRecordFragment>().firstOrNull())?.gameChange(g)
    }
}
