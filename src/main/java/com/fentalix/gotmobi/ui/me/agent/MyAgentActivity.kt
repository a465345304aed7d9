/*
 * Hosts two tabbed, swipeable pages supplied by AgentFragmentAdaptor, under a tab bar whose custom
 * tab views show 18sp bold dark text when selected and 12sp grey text otherwise. The filter button
 * opens gameSelView on the current game, and the game picked there is stored in game and forwarded
 * to adaptor.gameChange. The activity also implements ILoading, so its one loading view and its
 * snackbars report progress for requests that pass the activity to handleLoading, as
 * AgentSellRecordFragment does.
 */
package com.fentalix.gotmobi.ui.me.agent

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ActivityMyBoughtBinding
import com.fentalix.gotmobi.ui.view.GameChangeAction
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.utils.SnackbarUtils

class MyAgentActivity : AppCompatActivity(), ILoading {

    /**
     * Tab labels, indexed by tab position in getTabView; they must be filled before the mediator
     * attaches.
     */
    private val titles = ArrayList<String>()
    private lateinit var binding: ActivityMyBoughtBinding
    private lateinit var adaptor: AgentFragmentAdaptor

    /**
     * Game currently chosen, passed to gameSelView.show so the picker opens on it; it starts as
     * CSGO, the same default the fragment uses.
     */
    private var game = GameEnum.CSGO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBoughtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds the light-status-bar flag to the flags already set instead of replacing them, so
        // the status bar shows dark icons.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // initailView attaches the TabLayoutMediator, which gives every tab its custom view; the
        // !! on tab 0's custom view below depends on that having run first.
        initailView()
        registerEvent()
        // The first tab was already selected when the mediator attached, before the listener
        // existed, so its selected style is set here by hand.
        var customView = binding.tabLayoutTop.getTabAt(0)!!.customView!!
        customView.findViewById<TextView>(R.id.tab_item_textview).apply {
            textSize = 18f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(this@MyAgentActivity, R.color.black_222222))
        }
    }

    private fun registerEvent() {
        // Both style callbacks use !! on the tab and its custom view, so every tab must have been
        // given a view by getTabView.
        binding.tabLayoutTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView!!
                customView.findViewById<TextView>(R.id.tab_item_textview).apply {
                    textSize = 18f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            this@MyAgentActivity,
                            R.color.black_222222
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView!!
                customView.findViewById<TextView>(R.id.tab_item_textview).apply {
                    textSize = 12f
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColor(
                        ContextCompat.getColor(
                            this@MyAgentActivity,
                            R.color.black_999999
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun initailView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        titles.add("中介购买记录")
        titles.add("中介出售记录")
        // Kept as a field so the game callback can forward changes to it.
        adaptor = AgentFragmentAdaptor(supportFragmentManager, lifecycle)
        binding.viewpager.adapter = adaptor

        // Each tab's view is built from titles at its position, so titles needs an entry for every
        // page the adaptor reports, or the lookup goes out of range.
        TabLayoutMediator(binding.tabLayoutTop, binding.viewpager) { tab, position ->
            tab.customView = getTabView(position)
        }.attach()

        binding.ivFillter.setOnClickListener {
            binding.gameSelView.show(game)
        }

        binding.gameSelView.setCallBack(object : GameChangeAction {
            // Stores the choice first, so the next show() opens on it, and then forwards it to the
            // adaptor.
            override fun call(game: GameEnum) {
                this@MyAgentActivity.game = game
                adaptor.gameChange(game)
            }
        })

        binding.viewpager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }
    }

    private fun getTabView(currentPosition: Int): View {
        // Inflated with a null parent because the tab takes the view later; only the label is set
        // here, and its style comes from the tab listeners.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_me_sell_record_tab, null)
        val tabText = view.findViewById<TextView>(R.id.tab_item_textview)
        tabText.text = titles[currentPosition]
        return view
    }

    override fun showLoading() {
        // All three ILoading methods share this one loading view: showLoading reveals it, and both
        // outcomes hide it.
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
        // A null or empty message only hides the loading view; any other text is shown in a short
        // snackbar.
        if (!TextUtils.isEmpty(successStr)) {
            SnackbarUtils.Short(binding.loading, successStr).show()
        }
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
        // Errors use a long snackbar with danger styling, again only when the text is not empty.
        if (!TextUtils.isEmpty(errorStr)) {
            SnackbarUtils.Long(binding.loading, errorStr).danger().show()
        }
    }
}
