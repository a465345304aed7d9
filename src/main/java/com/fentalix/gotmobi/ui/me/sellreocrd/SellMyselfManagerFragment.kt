/*
 * Shows a two-tab pager of selling records. initialView fills the tab titles and gives the pager
 * an adapter built on the child fragment manager. It then links the pager to the tab row so that
 * each tab gets a TabItemView showing the title at its position. The view model comes from the
 * hosting activity's scope, so it is shared with whatever else in that activity asks for the same
 * class.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.databinding.FragmentSellMyselfManagerBinding
import com.fentalix.gotmobi.ui.view.TabItemView

class SellMyselfManagerFragment : Fragment() {

    private lateinit var sellRecordViewModel: SellRecordViewModel
    private lateinit var binding: FragmentSellMyselfManagerBinding

    private val titles = ArrayList<String>()

    companion object {
        @JvmStatic
        fun newInstance() =
            SellMyselfManagerFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSellMyselfManagerBinding.inflate(layoutInflater);
        // Scoped to requireActivity(), so every fragment in the same activity that requests this
        // class gets one shared instance, created by the factory the first time it is needed.
        sellRecordViewModel = ViewModelProvider(
            requireActivity(),
            SellReocrdViewModelFactory(requireActivity().application)
        ).get(SellRecordViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already set when initialView reads it.
        initialView()
    }

    private fun initialView() {

        // Two titles match the adapter's fixed count of 2. The mediator reads titles[position] for
        // each page, so a page without an entry here would throw.
        titles.add("在售中")
        titles.add("待发货")

        binding.viewpager.adapter = SellMyselfManagerFrgamentAdaptor(
            childFragmentManager,
            lifecycle
        )
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager) { tab, position ->
            val tagView = TabItemView(activity as Context)
            tagView.setText(titles[position])
            tab.customView = tagView
        }.attach()
    }



}
