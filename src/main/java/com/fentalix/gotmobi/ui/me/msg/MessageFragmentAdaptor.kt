/*
 * Supplies two MessageFragment pages to the pager, passing each page's position as the fragment's
 * index.
 */
package com.fentalix.gotmobi.ui.me.msg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageFragmentAdaptor (fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = MessageFragment.newInstance(position)

    /**
     * Must match the number of titles MessageActivity adds.
     */
    override fun getItemCount(): Int = 2

}
