/*
 * Lists the user's inventory items that can be supplied against one market listing, lets the user
 * toggle which to supply, and sends a supply request after a chain of dialogs. onCreate reads a
 * MarketItemResp and an OnSalePutItemCsgo from the intent extras. The market item fills the header
 * and keys the inventory fetch, while opItem supplies the unit price and the ids for the request.
 * The confirm button runs checkUserInfo, then getCheckedList, then showHintDialog,
 * showHint2Dialog, reqSupply and showHint3Dialog, each step started by the previous dialog's
 * confirm action.
 */
package com.fentalix.gotmobi.ui.market.supply

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivitySupplyListBinding
import com.fentalix.gotmobi.event.HomeNavIndexEvent
import com.fentalix.gotmobi.event.ToSendListEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.InventoryListResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.SupplyReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.stock.shop.ShopManagerActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.SupplyFragmentDialog
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class SupplyListActivity : AppCompatActivity() {

    /**
     * Empty starting contents handed to the adapter in initRv; initData later gives the adapter
     * the fetched list instead.
     */
    private val data = mutableListOf<InventoryItemResp>()
    private lateinit var binding: ActivitySupplyListBinding
    private lateinit var adapter: SupplyListAdaptor
    /**
     * Source of the unit price, the uid and the group id; when null the price falls back to "0.1"
     * and reqSupply returns without sending anything.
     */
    private var opItem: OnSalePutItemCsgo? = null
    /**
     * When this extra is absent, no header is drawn and initData is never called, so the list
     * stays empty.
     */
    private var item: MarketItemResp? = null
    /**
     * Bound to the main looper, so a delayed post still runs after finish() has been called.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupplyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Runs before the extras are read so the lateinit adapter exists before initData can
        // deliver results into it.
        initRv()
        // Extras are keyed by each class's simple name; the nullable cast turns a missing extra
        // into null rather than an exception.
        item = intent.getSerializableExtra(MarketItemResp::class.java.simpleName) as MarketItemResp?
        opItem = intent.getSerializableExtra(OnSalePutItemCsgo::class.java.simpleName) as OnSalePutItemCsgo?
        item?.let { info ->
            Glide.with(this)
                    .load(Net.URL_IMAGE + info.icon_url).into(binding.iv)
            binding.nameTv.text = info.name
            initData(info.market_name)
        }

        binding.sureBtn.setOnClickListener {


            run {
                // checkUserInfo returns true when it has shown a guide dialog, and the click then
                // stops there.
                if (checkUserInfo()) return@setOnClickListener
                val selectList = getCheckedList()
                // The empty check also protects reqSupply, which reads selectList[0].
                if (selectList.isEmpty()) {
                    SnackbarUtils.Long(binding.rv, "请选择一个商品进行供应")
                            .danger()
                            .show()

                    return@setOnClickListener
                }
                showHintDialog(selectList)
            }
        }

    }


    /**
     * Fetches supplyable inventory for the given market name. Each response replaces the adapter
     * contents, so any earlier check marks are dropped along with the old items.
     */
    private fun initData(marketName: String?) {
        Net.userApi
                .supplyList(marketName)
                .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP))
                .subscribe(
                        object : AbstractNextSubscribe<InventoryListResp<InventoryItemResp>>() {
                            override fun onNext(t: InventoryListResp<InventoryItemResp>) {
                                adapter.let {
                                    val items = t.result
                                    it.setNewData(items)
                                    it.notifyDataSetChanged()
                                }
                            }
                        }.handleLoading(binding.titlebar).snakbarView(binding.titlebar)
                )
    }

    private fun initRv() {
        adapter = SupplyListAdaptor(this)
        binding.rv.adapter = adapter
        adapter.run {
            setNewData(data)
            notifyDataSetChanged()
            // Selection is stored as isCheck on the item objects themselves, and getCheckedList
            // reads it back from there; notifyItemChanged redraws only the toggled row.
            setOnItemClickListener { baseQuickAdapter, _, position ->
                val item = baseQuickAdapter.data[position] as InventoryItemResp
                item.isCheck = !item.isCheck
                baseQuickAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Collects checked items in adapter order, for example rows A checked, B, C checked give [A,
     * C]. Returns an empty list when the adapter data is null or empty.
     */
    private fun getCheckedList(): ArrayList<InventoryItemResp> {
        val data = adapter.data
        val selectList = arrayListOf<InventoryItemResp>()
        if (data.isNullOrEmpty()) return selectList
        for (i in data) {
            if (i.isCheck) selectList.add(i)
        }
        return selectList
    }

    /**
     * First confirmation, stating the 30-minute quote window and the 3-day block after a failed
     * supply; only its confirm action moves on.
     */
    private fun showHintDialog(selectList: ArrayList<InventoryItemResp>) {
        NormalFragmentDialog("确认供应后，需在30分钟内发起报价（可重试），供应失败3日内不可供应")
                .sureText("供应")
                .sureAction {
                    showHint2Dialog(selectList)
                }
                .show(supportFragmentManager, "SupplyList")
    }

    private fun showHint2Dialog(selectList: ArrayList<InventoryItemResp>) {
        // Falls back to "0.1" when opItem is null or its unitPrice is null; only an opItem
        // carrying a unitPrice changes the shown price.
        val unitPrice = opItem?.let {
            it.unitPrice ?: "0.1"
        } ?: "0.1"
        // The dialog receives the selected count and the unit price, and its callback is the only
        // caller of reqSupply.
        SupplyFragmentDialog(selectList.size, unitPrice) {
            reqSupply(selectList)
        }.tip("确认供应")
                .show(supportFragmentManager, "SupplyList")
    }

    private fun reqSupply(selectList: ArrayList<InventoryItemResp>) {
        // Takes the app id from the first selected item only, which relies on the caller passing a
        // non-empty list.
        val appId = selectList[0].appid.toString()
        // Becomes an empty string when opItem, its user or the uid is missing, and the request is
        // still built with it.
        val userId = opItem?.user?.uid ?: ""
        // reqSupply is reached only through the dialogs. groupId comes from opItem, and without it
        // no request is sent.
        val groupId = opItem?.id?.toString() ?: return
        val request = SupplyReq(appId, userId, groupId)
        request.init(selectList)

        Net.userApi
                .supply(request)
                .compose(RespHelper.handleStatusWithEmptyResp())
                .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                    // The success dialog follows each response that reaches onNext.
                    override fun onNext(detail: EmptyResp) {
                        showHint3Dialog(selectList)
                    }
                }.handleLoading(binding.titlebar).snakbarView(binding.titlebar))
    }

    /**
     * Confirm posts HomeNavIndexEvent(4), returns RESULT_OK to the caller and finishes; cancel
     * only closes the dialog and the activity stays open.
     */
    private fun showHint3Dialog(selectList: ArrayList<InventoryItemResp>) {
        NormalFragmentDialog("前往发起报价，发起之后需要Steam令牌确认")
                .cancelText("取消")
                .sureText("发起报价")
                .sureAction {
                    EventBus.getDefault().post(HomeNavIndexEvent(4))
                    setResult(RESULT_OK)
                    finish()
                    // The 500 ms delay posts ToSendListEvent after the HomeNavIndexEvent.
                    mHandler.postDelayed({
                        EventBus.getDefault().post(ToSendListEvent())
                    }, 500)
                }.show(supportFragmentManager, "showHint3Dialog")
    }

    companion object {
        /**
         * onActivityResult acts only when this request code arrives with RESULT_OK.
         */
        const val CODE_REQ_RESULT = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful payment, confirm leaves the screen the same way as showHint3Dialog,
        // while cancel reloads the list when a market item exists.
        if (requestCode == CODE_REQ_RESULT && resultCode == RESULT_OK) {
            NormalFragmentDialog("即将向卖家发起报价，卖家接受报价后饰品直接到达你的Steam库存，无需再确认 收货和取回。")
                    .title("支付成功!")
                    .sureAction {
                        EventBus.getDefault().post(HomeNavIndexEvent(4))
                        setResult(RESULT_OK)
                        finish()
                        mHandler.postDelayed({
                            EventBus.getDefault().post(ToSendListEvent())
                        }, 500)
                    }.cancelAction {
                        item?.let {
                            initData(it.market_name)
                        }
                    }.show(supportFragmentManager, "paySuccess")
        }
    }


    /**
     * Reads the stored user JSON and checks, in order, Steam ID, trade link, API key and shop
     * online. It shows a guide dialog for the first one missing and returns true. When nothing is
     * stored, Gson gives null and the method returns false, so the supply flow continues.
     */
    private fun checkUserInfo(): Boolean {
        val userInfoString = SpUtils.getString(MobiApplication.context(), "user_info")
        var userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)
        userInfo?.let {

            if (!it.hasBindSteamId()) {
                GuideFragmentDialog(
                        MobiApplication.context().getString(R.string.hint_bind_steam_id_content)
                ).tip(MobiApplication.context().getString(R.string.hint_bind_steam_id_title))
                        .sureText("前往绑定")
                        .sureAction {
                            startActivity(Intent(this, DealInfoActivity::class.java))
                        }
                        .show(supportFragmentManager, "steamId")
                return true
            } else if (!it.hasTransactionLink()) {
                GuideFragmentDialog(
                        MobiApplication.context().getString(R.string.hint_bind_steam_link_content)
                ).tip(MobiApplication.context().getString(R.string.hint_bind_steam_link_title))
                        .sureText("前往绑定")
                        .sureAction {
                            startActivity(Intent(this, DealInfoActivity::class.java))
                        }
                        .show(supportFragmentManager, "link")
                return true
            } else if (!it.hasApiKey()) {
                GuideFragmentDialog(
                        MobiApplication.context().getString(R.string.hint_bind_api_key_content)
                ).tip(MobiApplication.context().getString(R.string.hint_bind_api_key_title))
                        .sureText("前往绑定")
                        .sureAction { startActivity(Intent(this, DealInfoActivity::class.java)) }
                        .show(supportFragmentManager, "apikey")
                return true
            } else if (!it.shopOnline()) {
                GuideFragmentDialog(
                        MobiApplication.context().getString(R.string.hint_shop_online_content)
                ).tip(MobiApplication.context().getString(R.string.hint_shop_online_title))
                        .sureText("去上线")
                        .sureAction {
                            // Unlike the three earlier checks, this one opens ShopManagerActivity
                            // rather than DealInfoActivity.
                            startActivity(Intent(this, ShopManagerActivity::class.java))
                        }
                        .show(supportFragmentManager, "apikey")
                return true
            }
            return false
        }
        return false
    }

}
