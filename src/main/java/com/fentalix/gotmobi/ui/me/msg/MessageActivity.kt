/*
 * Builds a two-page message screen: a ViewPager2 of MessageFragment pages linked to a top
 * TabLayout whose tabs use a custom text layout. onCreate calls initView to build the pager and
 * tabs, then registerEvent to restyle tab text on selection changes, and then styles tab 0 by
 * hand. The titles list gives each tab its label by pager position. The ILoading methods toggle
 * the loading view and show any message in a snackbar.
 */
package com.fentalix.gotmobi.ui.me.msg

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityMessageBinding
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.utils.SnackbarUtils

class MessageActivity : AppCompatActivity() ,ILoading{
    private val titles = arrayListOf<String>()
    private lateinit var binding: ActivityMessageBinding
    private lateinit var adaptor: MessageFragmentAdaptor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the flags already set and adds the light-status-bar flag, so status bar icons draw
        // dark.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        initView()
        registerEvent()
        /**
         * 设置第一个tab默认选中
         */
        val tab=binding.tabLayoutTop.getTabAt(0)
        // Both !! rely on initView having attached the mediator, which creates tab 0 with a custom
        // view; tab 0 is selected before the listener exists, so it gets no onTabSelected call.
        val view = tab!!.customView!!
        val titleTv = view.findViewById<View>(R.id.tab_item_textview) as TextView
        titleTv.apply {
            textSize=18f
            typeface= Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this@MessageActivity, R.color.black_222222))

        }
    }

    private fun registerEvent() {
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Selected tabs get 18sp bold dark text and onTabUnselected reverts to 12sp normal
            // grey, so only the current tab stands out.
            override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = tab!!.customView!!

            val titleTv = view.findViewById<View>(R.id.tab_item_textview) as TextView
            titleTv.apply {
                textSize=18f
                typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@MessageActivity, R.color.black_222222))
            }
        }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab!!.customView!!
                val titleTv = view.findViewById<View>(R.id.tab_item_textview) as TextView
                titleTv.apply {
                    textSize=12f
                    typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(this@MessageActivity, R.color.black_999999))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }


    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // A title's index is its pager position, so these two entries match
        // MessageFragmentAdaptor's count of 2; a page without a title would make getTabView throw.
        titles.add("交易消息")
        titles.add("系统消息")

        adaptor = MessageFragmentAdaptor(supportFragmentManager, lifecycle)
        binding.viewpager.adapter = adaptor
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayoutTop,
            binding.viewpager
        ) { tab, position -> tab.customView = getTabView(position) }
        tabLayoutMediator.attach()
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)


            }
        })
    }

    private fun getTabView(currentPosition: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_me_sell_record_tab, null)
        val first = view.findViewById<View>(R.id.tab_item_textview) as TextView
        first.text = (titles[currentPosition])
        return view
    }

    override fun showLoading() {
        binding.loading.visibility= View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility= View.GONE
        // A null or empty message only hides the loading view, with no snackbar.
        if (successStr.isNullOrEmpty())return
        SnackbarUtils.Short(binding.loading,successStr).show()
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility= View.GONE
        if (errorStr.isNullOrEmpty())return
        // Errors use a long snackbar with danger() styling, unlike the short success one.
        SnackbarUtils.Long(binding.loading, errorStr).danger().show()
    }
}
