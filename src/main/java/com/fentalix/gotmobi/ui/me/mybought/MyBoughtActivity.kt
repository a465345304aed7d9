/*
 * Shows a two-tab screen: a ViewPager2 backed by BoughtSellReocrdFrgamentAdaptor is linked to a
 * TabLayout whose labels come from the titles list. onCreate sets up the views, gets
 * MyBoughtViewModel through MyBoughtViewModelFactory, styles the first tab as selected, then
 * observes the model's two LiveData streams before calling start(), which sends the first orders
 * request. Each emission goes to the ILoading callbacks: loading, an error shown in a danger
 * snackbar, or success. A tab listener switches tab text between a larger bold dark style and a
 * smaller normal grey one.
 */
package com.fentalix.gotmobi.ui.me.mybought

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityMyBoughtBinding
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.utils.SnackbarUtils

class MyBoughtActivity : AppCompatActivity(), ILoading {

    private lateinit var binding : ActivityMyBoughtBinding
    private lateinit var sellRecordViewModel :MyBoughtViewModel
    private val titles = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBoughtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dark status bar icons.
        window.decorView.systemUiVisibility =  window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val factory = MyBoughtViewModelFactory(application)

        sellRecordViewModel = ViewModelProvider(this,factory)[MyBoughtViewModel::class.java]
        initailView()
        registerEvent()
        // initailView must run first: TabLayoutMediator.attach creates the tabs and their custom
        // views, and without them getTabAt(0) or customView is null and !! throws. Tab 0 is styled
        // by hand because the selection listener is added after the first tab is already selected,
        // so it never fires for that tab.
        binding.tabLayoutTop.getTabAt(0)?.customView!!.findViewById<TextView>(R.id.tab_item_textview).apply {
            textSize = 18.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this@MyBoughtActivity,R.color.black_222222))
        }
        initObserve()
        // start() requests only on its first call per ViewModel, and the ViewModel outlives
        // configuration changes, so a recreated activity does not reload page 1.
        sellRecordViewModel.start()
    }

    /**
     * Both observers check state in the same order: loading wins, then a non-empty showError,
     * otherwise success with an empty string, which shows no snackbar.
     */
    private fun initObserve(){
        sellRecordViewModel.listData.observe(this){
            if(it.showLoading){
                showLoading()
                return@observe
            }
            if(!TextUtils.isEmpty(it.showError)){
                errorWithLoading(it.showError!!)
                return@observe
            }
            successWithLoading("")
        }

        sellRecordViewModel.orderListData.observe(this){
            if(it.showLoading){
                showLoading()
                return@observe
            }
            if(!TextUtils.isEmpty(it.showError)){
                errorWithLoading(it.showError!!)
                return@observe
            }
            successWithLoading("")
        }
    }

    private fun registerEvent() {
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The !! calls rely on every tab getting a custom view from getTabView in the
                // mediator callback.
                val textview = tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
                textview.textSize = 18.0f
                textview.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textview.setTextColor(ContextCompat.getColor(this@MyBoughtActivity, R.color.black_222222))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textview = tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
                textview.textSize = 12.0f
                textview.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textview.setTextColor(ContextCompat.getColor(this@MyBoughtActivity, R.color.black_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initailView() {
        binding.ivBack.setOnClickListener { finish() }
        // The list index is the pager position that getTabView reads, so the titles must be added
        // before attach() runs below.
        titles.add("自售购买")
        titles.add("购买记录")

        binding.viewpager.apply {
            adapter = BoughtSellReocrdFrgamentAdaptor(supportFragmentManager,lifecycle)
        }

        // attach() calls the lambda once per adapter item, so titles needs at least getItemCount()
        // entries or titles[i] throws.
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager) { tab: TabLayout.Tab, i: Int -> tab.customView = getTabView(i) }.attach()
        binding.viewpager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback (){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if(position == 2){
                      sellRecordViewModel.reqOrderRecordList(false)
                }
            }
        })
    }

    private fun getTabView(currentPosition: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_me_sell_record_tab, null)
        val textView = view.findViewById<View>(R.id.tab_item_textview) as TextView

        textView.text = titles[currentPosition]
        return view
    }

    override fun showLoading() {
    }

    /**
     * Only a non-empty message shows a long danger snackbar anchored on binding.loading; an empty
     * one shows nothing.
     */
    override fun errorWithLoading(errorStr: String) {
        if (!TextUtils.isEmpty(errorStr)) {
            SnackbarUtils.Long(binding.loading, errorStr)
                .danger()
                .show()
        }
    }

    /**
     * The observers always pass an empty string here, so a successful load shows no snackbar.
     */
    override fun successWithLoading(successStr: String?) {
        if (!TextUtils.isEmpty(successStr)) {
            SnackbarUtils.Short(binding.loading, successStr)
                .show()
        }

    }
}
