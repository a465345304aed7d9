/*
 * Hosts a ViewPager2 of child pages under a top TabLayout. Each of the four tabs gets a custom
 * TabItemView whose label is taken from titles by position. onCreateView inflates the binding and
 * fetches the activity-scoped MyBoughtViewModel. onActivityCreated then fills the titles and
 * attaches the TabLayoutMediator.
 */
package com.fentalix.gotmobi.ui.me.mybought

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.databinding.FragmentBoughtSellMyselfManagerBinding
import com.fentalix.gotmobi.ui.me.mybought.adaptor.BoughtSellMyselfManagerFrgamentAdaptor
import com.fentalix.gotmobi.ui.view.TabItemView

class BoughtSellMyselfManagerFragment : Fragment() {

    private lateinit var sellRecordViewModel: MyBoughtViewModel
    private lateinit var binding: FragmentBoughtSellMyselfManagerBinding
    /**
     * Read by tab position in the mediator callback, so the pager adapter must not report more
     * pages than this list holds.
     */
    private var titles = java.util.ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBoughtSellMyselfManagerBinding.inflate(layoutInflater)
        // Activity scope means a fragment requesting it the same way, such as
        // BoughtSellManagerContentFragment, receives this same instance.
        sellRecordViewModel =
            ViewModelProvider(
                requireActivity(),
                MyBoughtViewModelFactory(requireActivity().application)
            )
                .get(MyBoughtViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialView()

    }



    private fun initialView() {
        titles.add("待付款")
        titles.add("交易中")
        titles.add("待收货")
        titles.add("已完成")
        // childFragmentManager and this fragment's lifecycle tie the pages to this fragment rather
        // than to the activity.
        binding.viewpager.adapter =
            BoughtSellMyselfManagerFrgamentAdaptor(childFragmentManager, lifecycle)
        // attach() creates one tab per pager page and calls this lambda for each position to build
        // its view.
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager) { tab, position ->
            tab.customView = TabItemView(activity as Context).apply {
                this.setText(titles[position])
            }
        }.attach()

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BoughtSellMyselfManagerFragment().apply {
                // Left empty, and onCreate reads nothing from it.
                arguments = Bundle().apply {

                }
            }
    }


}
