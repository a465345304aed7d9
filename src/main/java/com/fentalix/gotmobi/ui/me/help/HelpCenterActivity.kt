/*
 * Help-center screen: five icon tabs choose which help topics the RecyclerView lists, and tapping
 * a topic requests its article by key and opens HelpCenterDetailActivity with it. The tab listener
 * is registered before the tabs are added, because adding the first tab selects it and that
 * selection fills the list. Each selection rebuilds the list from the tab's label text, so the
 * labels passed to getTab and the when-branches must stay identical.
 */
package com.fentalix.gotmobi.ui.me.help

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.ui.view.TitleBar
import com.fentalix.gotmobi.uitls.DisplayUtils
import com.fentalix.gotmobi.uitls.TextViewUtils
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

class HelpCenterActivity : AppCompatActivity() {

    private lateinit var context: Context
    private lateinit var tabLayout: TabLayout
    private lateinit var titlebar: TitleBar
    private lateinit var adapter: HelpCenterAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_center)
        // ORs the flag onto the current visibility so other flags are kept while the status-bar
        // icons turn dark.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//状态栏亮色模式
        context = this
        tabLayout = findViewById(R.id.tabLayout)
        titlebar = findViewById(R.id.titleBar)
        val rv: RecyclerView = findViewById(R.id.rv)

        adapter = HelpCenterAdaptor(context)
        rv.adapter = adapter

        // The lambda's adapter parameter shadows the field; the row at the tapped position is a
        // HelpBean, and its key picks the article.
        adapter.setOnItemClickListener { adapter, view, position ->
            getHelpDetail((adapter.data[position] as HelpBean).key)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if (customView is TextView) {
                    customView.setTextColor(Color.parseColor("#2daf61"))
                    // Replaces the whole list each time, chosen by the label text: for example,
                    // the 出售相关 tab yields four rows, and an unmatched label empties the list. The
                    // keys charge_rule and fee_withdraw each appear under two tabs.
                    adapter.setNewData(
                        when (customView.text) {
                            "常见问题" -> arrayListOf(
                                HelpBean(
                                    "什么是Steam交易暂挂",
                                    "trade_pending_new"
                                ), HelpBean("交易报价失败原因汇总", "tranding")
                            )

                            "账号设置" -> arrayListOf(
                                HelpBean("Steam设置", "steam_setting"), HelpBean("实名认证", "name")
                            )

                            "出售相关" -> arrayListOf(
                                HelpBean("绑定Steam令牌", "to_bind_steam_mobile_new"),
                                HelpBean("出售饰品", "sell_cosmetics_new"),
                                HelpBean("卖家管理规则及处罚条例", "sellers_rules_new"),
                                HelpBean("手续费及提现规则说明", "fee_withdraw")
                            )

                            "购买相关" -> arrayListOf(
                                HelpBean("什么是请卖家发货", "send_offer_by_seller_new"),
                                HelpBean("账户充值规则说明", "charge_rule")
                            )

                            "钱包相关" -> arrayListOf(
                                HelpBean("账户充值规则说明", "charge_rule"),
                                HelpBean("手续费及提现规则说明", "fee_withdraw")
                            )

                            else -> arrayListOf()
                        }
                    )
                }
            }

            // Restores grey so only the currently selected tab stays green.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                if (customView is TextView) {
                    customView.setTextColor(Color.parseColor("#8c8c8c"))
                }
            }

            // Reselecting keeps the current list, so nothing reloads.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The first addTab on an empty TabLayout also selects that tab, which fires onTabSelected
        // and loads the 常见问题 topics.
        tabLayout.addTab(getTab(R.drawable.ic_help_changjianwenti_selector, "常见问题"))
        tabLayout.addTab(getTab(R.drawable.ic_help_account_selector, "账号设置"))
        tabLayout.addTab(getTab(R.drawable.ic_help_sell_selector, "出售相关"))
        tabLayout.addTab(getTab(R.drawable.ic_help_buy_selector, "购买相关"))
        tabLayout.addTab(getTab(R.drawable.ic_help_wallet_selector, "钱包相关"))
    }

    /**
     * Builds a tab whose custom view is a single-line TextView with the icon above the label;
     * onTabSelected later reads this text to choose the topics.
     */
    private fun getTab(drawbleId: Int, name: String): TabLayout.Tab {
        val tab = tabLayout.newTab()
        val tv = TextView(context).apply {
            textSize = 13f
            text = name
            gravity = Gravity.CENTER
            isSingleLine = true//set single line
            setTextColor(ContextCompat.getColor(context, R.color.color_8c_to_green_selector))
            // Gap between the top icon and the label: 6dp converted to pixels for this screen.
            compoundDrawablePadding = DisplayUtils.dp2px(context, 6f)
            TextViewUtils.setTvTopIcon(ContextCompat.getDrawable(context, drawbleId), this)
        }
        tab.customView = tv
        return tab
    }

    /**
     * Requests the article list for a topic key. Only the first entry is opened, and an empty
     * reply leaves the user on this screen.
     */
    private fun getHelpDetail(type: String) {
        Net.api.helpCenter(type).compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<List<HelpDetailResp>>() {
                override fun onNext(t: List<HelpDetailResp>) {
                    if (t.isNotEmpty()) {
                        startActivity(
                            Intent(context, HelpCenterDetailActivity::class.java).apply {
                                // The extra key is the class's simple name, which
                                // HelpCenterDetailActivity reads back; HelpDetailResp is
                                // Serializable, so it can be put in the Intent.
                                putExtra(HelpDetailResp::class.java.simpleName, t[0])
                            }
                        )
                    }
                }
            })
    }
}
