/*
 * Hosts a three-page ViewPager2 under a TabLayout whose tabs use a custom view, and restyles the
 * tab text whenever the selection changes. onCreate inflates the binding and builds the view
 * model. It then wires the pager, the mediator and the listeners, and styles the first tab by
 * hand. A game filter view stores the chosen game and pushes it through the adapter to every page.
 * The ILoading methods toggle a loading view and show a snackbar with the result text.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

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
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ActivityWant2buyManagerBinding
import com.fentalix.gotmobi.ui.view.GameChangeAction
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.utils.SnackbarUtils

class Want2BuyManagerActivity : AppCompatActivity(), ILoading {


    private lateinit var binding: ActivityWant2buyManagerBinding
    private lateinit var want2buyManagerViewModel: Want2buyManagerViewModel

    /**
     * Tab labels indexed by pager position; they must stay in the same order as the pages the
     * adapter creates.
     */
    private var titles = ArrayList<String>()
    /**
     * Game currently chosen in the filter; it starts at CSGO and is passed to the selector so the
     * selector opens on the current choice.
     */
    private var game = GameEnum.CSGO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWant2buyManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ORs the light-status-bar flag into the existing flags, so the status bar icons are drawn
        // dark without clearing any other flag.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // The factory receives the application; ViewModelProvider keeps returning the same view
        // model across configuration changes of this activity.
        val want2BuyFactory = Want2buyMangerViewModelFactory(application)
        want2buyManagerViewModel =
            ViewModelProvider(
                this,
                want2BuyFactory
            )[Want2buyManagerViewModel::class.java]
        // initailView must run first, because attaching the mediator creates the custom tab views
        // and selects tab 0. The listener is added afterwards, so that first selection never
        // reaches onTabSelected, and tab 0 is styled by hand below.
        initailView()
        registerEvent()
        binding.tabLayoutTop.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
            .apply {
                textSize = 18f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@Want2BuyManagerActivity, R.color.black_222222))
            };
    }

    private fun registerEvent() {
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab gets 18sp bold dark text, and onTabUnselected reverses this to 12sp
            // normal grey. Both throw a null pointer exception if a tab has no custom view.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
                    .apply {
                        textSize = 18f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setTextColor(ContextCompat.getColor(this@Want2BuyManagerActivity, R.color.black_222222))
                    }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView!!.findViewById<TextView>(R.id.tab_item_textview)
                    .apply {
                        textSize = 12f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(ContextCompat.getColor(this@Want2BuyManagerActivity, R.color.black_999999))
                    }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }




    private fun initailView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        titles.add("正在求购")
        titles.add("求购记录")
        titles.add("发布求购")
        val myFragmentAdapter = Want2buyManagerFrgamentAdaptor(supportFragmentManager, lifecycle)
        binding.viewpager.adapter = myFragmentAdapter
        // For each position the mediator installs a custom view whose label comes from titles,
        // which is why titles is filled before attach.
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager, { tab, position ->
            tab.customView = getTabView(position)
        }).attach()
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        binding.ivFillter.setOnClickListener {
            // Opens the game selector preset to the current game.
            binding.gameSelView.show(this.game)
        }
        binding.gameSelView.setCallBack(object : GameChangeAction {
            override fun call(game: GameEnum) {
                // Stores the choice and forwards it to the adapter, which passes it on to each
                // page it can find.
                this@Want2BuyManagerActivity.game = game
                myFragmentAdapter.gameChange(game)
            }
        })
    }


    private fun getTabView(currentPosition: Int): View {
        // Inflated with no parent, so the root layout params from the XML are not applied and the
        // tab supplies its own.
        val b =
            LayoutInflater.from(this).inflate(R.layout.layout_me_sell_record_tab, null)
        val textView = b.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = titles[currentPosition]
        return b
    }


    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Hides the loading view. A snackbar appears only for non-empty text, so null or empty success
     * text ends loading silently.
     */
    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(successStr)) {
            val instance =
                SnackbarUtils.Short(binding.loading, successStr)
            instance.show()
        }
    }

    /**
     * Works like the success path but uses a long snackbar with danger styling.
     */
    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(errorStr)) {
            val instance =
                SnackbarUtils.Long(binding.loading, errorStr)
            instance.danger().show()
        }
    }

}
