/*
 * Shows the home screen: it inflates the layout through its binding, obtains the fragment-scoped
 * HomeViewModel, and pushes the search field down by the status bar height so it is not drawn
 * under the status bar.
 */
package com.fentalix.gotmobi.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.databinding.FragmentHomeBinding
import com.fentalix.gotmobi.uitls.StatusBarUtil

class HomeFragment : Fragment() {

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        homeViewModel =
                ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentHomeBinding.inflate(inflater)
        initView()
        return binding.root
    }

    private fun initView() {
        // The cast works only while the search field's parent is a ConstraintLayout; any other
        // parent throws ClassCastException here.
        val params = binding.searchEt.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        // Assigning the params back requests a new layout, so the changed margin takes effect.
        binding.searchEt.layoutParams = params
    }
}
