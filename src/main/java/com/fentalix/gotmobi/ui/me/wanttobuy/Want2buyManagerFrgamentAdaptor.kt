/*
 * Supplies the three pages of the manager pager and relays a game change to each of them.
 * createFragment builds a fresh fragment for each position and keeps a reference to it. gameChange
 * uses that reference or, when it is null, the first matching fragment held by the fragment
 * manager.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase.PublishPurchaseFragment

class Want2buyManagerFrgamentAdaptor(private val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * Each is set only when ViewPager2 asks for that page. Pages not created yet stay null and
     * gameChange skips them; pages the fragment manager restored, e.g. after a rotation, are looked
     * up there instead.
     */
    private var fragment0: Wanting2buyListFragment? = null
    private var fragment1: WantingRecordListFragment? = null
    private var fragment2: PublishPurchaseFragment? = null


    /**
     * Positions 0 and 1 map to the two list fragments; any other position, in practice 2, gets the
     * publish page. A second call for the same position replaces the stored reference.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                fragment0 = Wanting2buyListFragment.newInstance()
                fragment0!!
            }
            1 -> {
                fragment1 = WantingRecordListFragment.newInstance()
                fragment1!!
            }
            else -> {
                fragment2 = PublishPurchaseFragment()
                fragment2!!
            }
        }
    }

    fun gameChange(g: GameEnum) {
        (fragment0 ?: fragmentManager.fragments.filterIsInstance<Wanting2buyListFragment>().firstOrNull())?.gameChange(g)
        (fragment1 ?: fragmentManager.fragments.filterIsInstance<WantingRecordListFragment>().firstOrNull())?.gameChange(g)
        (fragment2 ?: fragmentManager.fragments.filterIsInstance<PublishPurchaseFragment>().firstOrNull())?.gameChange(g)
    }

    /**
     * Must match the three entries the activity puts in its titles list.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
