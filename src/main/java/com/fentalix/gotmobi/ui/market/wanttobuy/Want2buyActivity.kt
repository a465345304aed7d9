/*
 * Lets the user either publish a want-to-buy request for a market item or supply inventory items
 * against an existing listing, with the mode picked by a boolean extra that one of two Intent
 * factories sets. onCreate reads the extras and fills the header views. It also sets `amount`, a
 * minimum unit price of 70% of the reference price, then wires text watchers that keep the
 * total-to-pay label current. The confirm button checks the stored user profile, clamps count and
 * price, and shows a confirmation dialog. The dialog's action sends the buy-publish or supply
 * request, and on success sets RESULT_OK and finishes.
 */
package com.fentalix.gotmobi.ui.market.wanttobuy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityWant2buyBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.SupplyReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.network.bean.Want2BuyPublishReq
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import kotlin.properties.Delegates
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

class Want2buyActivity : AppCompatActivity() {

    companion object {
        /**
         * Boolean extra that selects supply mode; onCreate reads it back with a default of false,
         * so a bare Intent opens want-to-buy mode.
         */
        private const val KEY_SUPPLY = "supply"
        /**
         * Label text built into the title, price hint messages, dialog and snackbars; `text` holds
         * one of these two for the whole screen.
         */
        private const val TEXT_SUPPLY = "供应"
        private const val TEXT_WANT_BUY = "求购"

        /**
         * Item is stored under its class's simple name, the same key onCreate uses to read it;
         * with a null item initBuyView returns early and `amount` stays 0.
         */
        fun startWithWant2Buy(
            context: Context,
            item: MarketItemResp?
        ): Intent {
            val intent = Intent(context, Want2buyActivity::class.java)
            intent.putExtra(KEY_SUPPLY, false)
            intent.putExtra(MarketItemResp::class.java.simpleName, item)
            return intent
        }

        /**
         * The selected inventory list and the listing being supplied are each keyed by their
         * class's simple name; reqSupply later uses this list and listing.
         */
        fun startWithSupply(
            context: Context,
            list: ArrayList<InventoryItemResp>,
            opItem: OnSalePutItemCsgo?
        ): Intent {
            val intent = Intent(context, Want2buyActivity::class.java)
            intent.putExtra(KEY_SUPPLY, true)
            intent.putExtra(InventoryItemResp::class.java.simpleName, list)
            intent.putExtra(OnSalePutItemCsgo::class.java.simpleName, opItem)
            return intent
        }
    }

    /**
     * notNull delegate: reading it before onCreate assigns it throws IllegalStateException.
     */
    private var isSupply: Boolean by Delegates.notNull()
    private lateinit var binding: ActivityWant2buyBinding

    private var want2BuyItem: MarketItemResp? = null
    private var selectSupplyList: ArrayList<InventoryItemResp>? = null
    private var opItem: OnSalePutItemCsgo? = null

    /**
     * Floor for the unit price; stays 0 until initBuyView or initSupplyView sets it, or when the
     * reference price is missing.
     */
    private var amount: Double = 0.0
    private lateinit var text: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWant2buyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        isSupply = intent.getBooleanExtra(KEY_SUPPLY, false)
        text = if (isSupply) TEXT_SUPPLY else TEXT_WANT_BUY
        // A failed cast is swallowed and leaves the field null, which the init methods and
        // reqSupply treat as nothing to show or send.
        try {
            want2BuyItem =
                intent.getSerializableExtra(MarketItemResp::class.java.simpleName) as MarketItemResp?
        } catch (e: Exception) {
        }
        try {
            selectSupplyList =
                intent.getSerializableExtra(InventoryItemResp::class.java.simpleName) as ArrayList<InventoryItemResp>?
        } catch (e: Exception) {
        }
        opItem =
            intent.getSerializableExtra(OnSalePutItemCsgo::class.java.simpleName) as OnSalePutItemCsgo?
        if (isSupply) {
            initSupplyView()
        } else {
            initBuyView()
        }
        // The title string resource is formatted with the mode label.
        binding.titlebar.setTitle(resources.getString(R.string.title_want2buy, text))
        initEvent()
    }

    private fun initEvent() {
        // Each watcher passes its own new text plus the other field's current text, so editing
        // either field recomputes the total.
        binding.countEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                calculatePrice(binding.priceEt.text, s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.priceEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculatePrice(s, binding.countEt.text)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.sureBtn.setOnClickListener {
            // checkUserInfo returns true when it has just shown a binding prompt, which stops this
            // click.
            if (checkUserInfo()) return@setOnClickListener
            // An empty count means 1, and zero or negative counts are also raised to 1.
            var count = if (!TextUtils.isEmpty(binding.countEt.text)) {
                binding.countEt.text.toString().toInt()
            } else {
                1
            }
            if (count <= 0) {
                count = 1
            }
            // An empty price blocks submission with a snackbar showing the floor formatted to two
            // decimals.
            if (TextUtils.isEmpty(binding.priceEt.text)) {
                val minPirce = String.format("%.2f", amount)
                SnackbarUtils.Long(binding.sureBtn, "${text}单价最低${minPirce}元").danger().show()
                return@setOnClickListener
            }
            // Unparsable text becomes 0 and is then raised to the floor; e.g. floor 70.0, typed
            // "50" → 70.0 is what the dialog shows and sends.
            var typePrice = binding.priceEt.text.toString().toDoubleOrNull() ?: 0.toDouble()
            if (typePrice < amount) {
                typePrice = amount
            }

            showBuyingDialog(count, typePrice)
        }
    }

    /**
     * Reads the user JSON stored under "user_info"; returns false when nothing parses to a user,
     * or when both the Steam id and the trade link are bound.
     */
    private fun checkUserInfo(): Boolean {

        //检查个人信息
        val userJson =
            SpUtils.getString(MobiApplication.context(), "user_info")
        val userInfo =
            Gson().fromJson(userJson, UserInfo::class.java)
        if (userInfo != null) {
            //检查steamid是否已经绑定
            if (!userInfo.hasBindSteamId()) {
                // Confirming either prompt opens DealInfoActivity, where the binding is expected
                // to happen.
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_id_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_id_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(Intent(this@Want2buyActivity, DealInfoActivity::class.java))
                    }
                    .show(supportFragmentManager, "steamId")
                return true
            } else if (!userInfo.hasTransactionLink()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_link_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_link_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(Intent(this@Want2buyActivity, DealInfoActivity::class.java))
                    }
                    .show(supportFragmentManager, "link")
                return true
            }
        }
        return false
    }

    private fun initBuyView() {
        if (want2BuyItem == null) return
        val item = want2BuyItem!!
        Glide.with(this).load(Net.URL_IMAGE + item.icon_url).into(binding.iv)
        binding.nameTv.text = item.name
        binding.minAmountTv.text = item.price ?: ""
        //最低单价为参考价的70%
        try {
            amount = item.price?.toDouble() ?: 0.toDouble()
            amount *= 0.7f
        } catch (e: Exception) {
            amount = 0.toDouble()
        }
        val minPirce = String.format("%.2f", amount)
        binding.priceEt.hint = "最低${minPirce}元"
        binding.needPayTv.text = "￥${minPirce}"
    }

    private fun initSupplyView() {
        if (opItem == null) return
        val item = opItem!!
        Glide.with(this).load(Net.URL_IMAGE + item.icon_url).into(binding.iv)
        binding.nameTv.text = item.name
        binding.minAmountTv.text = item.sellingPrice ?: ""
        amount = item.sellingPrice?.toDoubleOrNull() ?: 0.toDouble()
        amount *= 0.7f
        val minPirce = String.format("%.2f", amount)
        binding.priceEt.hint = "最低${minPirce}元"
        binding.needPayTv.text = "￥${minPirce}"
    }

    /**
     * Total = count × max(typed price, floor), formatted to two decimals; e.g. count 3 with an
     * empty price and floor 70 → "￥210.00".
     */
    private fun calculatePrice(priceEditable: Editable?, countEditable: Editable?) {
        var count = if (!TextUtils.isEmpty(countEditable)) {
            countEditable.toString().toInt()
        } else {
            1
        }
        if (count <= 0) {
            count = 1
        }
        if (TextUtils.isEmpty(priceEditable)) {
            val minPirce = String.format("%.2f", count * amount)
            binding.needPayTv.text = "￥$minPirce"
            return
        }
        var typePrice = priceEditable.toString().toDoubleOrNull() ?: 0.toDouble()
        if (typePrice < amount) {
            typePrice = amount
        }
        val needPay = String.format("%.2f", count * typePrice)
        binding.needPayTv.text = "￥$needPay"
    }

    private fun showBuyingDialog(count: Int, typePrice: Double) {
        // The text shows the clamped count and unit price that the click handler computed.
        var content = "${text}数量 ${count}件 \n "
        content += "$text${"单价"} ${typePrice}元"
        NormalFragmentDialog(content)
            .sureText("确认${text}")
            .sureAction {
                // In supply mode the count and price are only shown; reqSupply sends the selected
                // inventory list instead.
                if (isSupply) {
                    reqSupply()
                } else {
                    reqBuy(count, typePrice)
                }
            }
            .show(supportFragmentManager, "showBuyingDialog")
    }

    private fun reqBuy(count: Int, typePrice: Double) {
        // Count and price are sent as strings together with the item's id and type.
        Net.userApi.buyingPublish(
            Want2BuyPublishReq(
                want2BuyItem!!.id.toString(),
                want2BuyItem!!.type.toString(),
                count.toString(),
                typePrice.toString()
            )
        )
            .compose(RespHelper.handleStatusWithEmptyResp<EmptyResp>())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(detail: EmptyResp) {
                    SnackbarUtils.Long(binding.sureBtn, "${text}发布成功~").show()
                    setResult(RESULT_OK)
                    // Finishing is delayed 1500 ms so the success snackbar can be seen first.
                    binding.titlebar.postDelayed({ finish() }, 1500)
                }
            }.handleLoading(binding.titlebar).snakbarView(binding.titlebar))

    }

    private fun reqSupply() {
        // With no list nothing is sent; the request takes the appid from the first selected item,
        // the listing owner's uid (or "" if absent) and the listing id.
        selectSupplyList?.let {
            val item = it[0]
            val req =
                SupplyReq(item.appid.toString(), opItem?.user?.uid ?: "", opItem!!.id.toString())
            // The whole selection is handed to the request here, after construction.
            req.init(it)
            Net.userApi.supply(req)
                .compose(RespHelper.handleStatusWithEmptyResp())
                .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(detail: EmptyResp) {
                        // Unlike reqBuy, this path closes immediately with no success message.
                        setResult(RESULT_OK)
                        finish()
                    }
                }.handleLoading(binding.titlebar).snakbarView(binding.titlebar))
        }
    }

}
