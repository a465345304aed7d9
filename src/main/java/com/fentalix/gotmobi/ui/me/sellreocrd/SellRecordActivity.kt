/*
 * Hosts the selling-record screen, made of a back button, a tab row tied to a pager, and a loading
 * view driven through the ILoading callbacks. onCreate builds the binding and the view model, then
 * initailView attaches the pager adapter and the tab mediator, which create the tabs with custom
 * views from getTabView. registerEvent restyles tab text when the selection changes: bold and dark
 * when selected, normal and grey when not. The first tab is styled by hand at the end of onCreate
 * because it is already selected before the listener is added, so no select callback reaches it.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivitySellRecordBinding

import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.utils.SnackbarUtils

class SellRecordActivity : AppCompatActivity(), ILoading {

    private lateinit var binding: ActivitySellRecordBinding
    private lateinit var sellRecordViewModel: SellRecordViewModel

    /**
     * Tab titles by position. getTabView reads titles[position] for every page the pager adapter
     * reports, so each page needs an entry here.
     */
    private val titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellRecordBinding.inflate(layoutInflater);
        setContentView(binding.root)
        // Adds the light-status-bar flag to the existing flags, so the status bar draws dark
        // icons.
        window.decorView.systemUiVisibility =
            (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        sellRecordViewModel = ViewModelProvider(
            this,
            SellReocrdViewModelFactory(application)
        ).get(SellRecordViewModel::class.java)
        initailView()
        registerEvent()

        // Tab 0 and its custom view exist at this point because attach() in initailView has
        // already created the tabs.
        val tabview = binding.tabLayoutTop.getTabAt(0)!!.customView!!
        val textview =
            tabview.findViewById<View>(R.id.tab_item_textview) as TextView
        textview.textSize = 14f
        textview.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        textview.setTextColor(ContextCompat.getColor(this, R.color.black_222222))
    }

    private fun registerEvent() {
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Expects every tab to have a custom view containing tab_item_textview, as
                // getTabView supplies. Otherwise the !! or the cast throws.
                val tabview = tab!!.customView!!
                val textview =
                    tabview.findViewById<View>(R.id.tab_item_textview) as TextView
                textview.textSize = 14f
                textview.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                textview.setTextColor(ContextCompat.getColor(this@SellRecordActivity, R.color.black_222222))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabview = tab!!.customView!!
                val textview =
                    tabview.findViewById<View>(R.id.tab_item_textview) as TextView
                textview.textSize = 14f
                textview.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                textview.setTextColor(ContextCompat.getColor(this@SellRecordActivity, R.color.black_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initailView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        titles.add("出售记录")

        binding.viewpager.adapter = SellReocrdFrgamentAdaptor(
            supportFragmentManager,
            lifecycle
        )
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()
        initObserve()
    }

    private fun getTabView(currentPosition: Int): View {
        // With a null root, the top-level layout_ attributes of this layout are not applied at
        // inflation.
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.layout_me_sell_record_tab, null)
        val textView = inflate.findViewById<View>(R.id.tab_item_textview) as TextView
        textView.text = titles[currentPosition]
        return inflate
    }

    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
        // TextUtils.isEmpty treats null as empty, so the !! below only runs on a non-empty string.
        if (!TextUtils.isEmpty(successStr)) {
            SnackbarUtils.Short(binding.loading, successStr!!).show()
        }
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(errorStr)) {
            // Errors use a long snackbar with the danger style, unlike the short one used for
            // success.
            SnackbarUtils.Long(binding.loading, errorStr).danger().show()
        }
    }

    private fun initObserve() {

    }

}
