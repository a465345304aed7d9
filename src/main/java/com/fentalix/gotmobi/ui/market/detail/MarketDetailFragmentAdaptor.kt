/*
 * Supplies the tab fragments of a ViewPager2 for a market item's detail screen. The caller passes
 * the tab count, and each position is mapped to a fragment according to the game. For CSGO the
 * tabs are selling, buying, deal, then either wear or price trend depending on showDegreeInfo,
 * then price trend. Other games get selling, deal and price trend.
 */
package com.fentalix.gotmobi.ui.market.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.MarketType

class MarketDetailFragmentAdaptor(fragmentManager: FragmentManager,
                                  lifecycle: Lifecycle,
                                  private val count: Int,
                                  private val game: GameEnum,
                                  private val showDegreeInfo:Boolean) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count comes from the caller and must match the tabs it shows; positions past the mapped
     * ones fall to the else branch.
     */
    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        return if (game == GameEnum.CSGO) {
            when (position) {
                0 -> MarketDetailSellFragment.newInstance(false)
                1 -> MarketDetailBuyingFragment.newInstance()
                2 -> MarketDetailDealFragment.newInstance()
                // Without degree info, tab 3 becomes the price trend, and position 4 only matters
                // when count exceeds four.
                3 -> if (showDegreeInfo)  MarketDetailWearFragment.newInstance() else PriceTrendFragment.newInstance("5")
                4 -> PriceTrendFragment.newInstance("5")
                else -> MarketDetailSellFragment.newInstance(MarketType.SELLING.typeName)
            }
        } else {
            when (position) {
                0 -> MarketDetailSellFragment.newInstance(true)
                1 -> MarketDetailDealFragment.newInstance()
                2 -> PriceTrendFragment.newInstance("5")
                else -> MarketDetailSellFragment.newInstance(MarketType.SELLING.typeName)
            }
        }
    }
}
