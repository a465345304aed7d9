/*
 * Shows a pricing screen for inventory items passed in through the intent and submits them for
 * sale. It lists them either on the user's own shop or through an intermediary. onCreate runs
 * initView, which wires the buttons, and then initData, which reads the extras and calls initList
 * to build one row per item. Each row's price field has a watcher that writes sellingPrice,
 * actualPrice and onSaleFee back into the same item object and then calls calcAllFee to refresh
 * the totals. The submit button checks every item and then sends the request. The ILoading methods
 * toggle the loading overlay while the request runs.
 */
package com.fentalix.gotmobi.ui.stock.putshelf

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.GameEnumUtils
import com.fentalix.gotmobi.databinding.ActivityPutShelfBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.SellOnIntermediaryReq
import com.fentalix.gotmobi.network.bean.SellOnSelfReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.DegreeView
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeDescribeFragmentDialog
import com.fentalix.gotmobi.uitls.PriceUtils
import java.math.BigDecimal
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.ScreenUtil
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

/**
 * Implements ILoading so that handleLoading(this) in the submit calls can show and hide the
 * overlay on this screen.
 */
class PutShelfActivity : AppCompatActivity(), ILoading {

    private lateinit var binding: ActivityPutShelfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPutShelfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置状态栏白底
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initView()
        initData()
    }


    /**
     * 当前选择的游戏
     */
    private var game: GameEnum = GameEnum.CSGO

    /**
     * 上架的数据
     */
    private var selectList = ArrayList<InventoryItemResp>()

    /**
     * 上架类型
     */
    private var putShelfType = EXTRA_PUT_SHELF_SELF

    fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvPutShelf.setOnClickListener {

            // With nothing selected, the tap does nothing and sends no request.
            if (selectList.isEmpty()) {
                return@setOnClickListener
            }

            // Stops at the first item that fails a check, so only one message is shown per tap.
            for (respg in selectList) {
                if (null == respg.sellingPrice) {
                    SnackbarUtils.Long(binding.tvPutShelf, "商品（${respg.name}）还没有定价哦~")
                        .danger()
                        .gravityFrameLayoutTop(ScreenUtil.dp2px(baseContext, 50.0f))
                        .show()
                    return@setOnClickListener
                }
                if (
                    TextUtils.equals("0", respg.sellingPrice)
                    || TextUtils.equals("0.0", respg.sellingPrice)
                    || 0.0 >= respg.sellingPrice!!.toDouble()
                    || !respg.isTypeTruePrice
                ) {
                    SnackbarUtils.Long(binding.tvPutShelf, "请输入正确金额~")
                        .danger()
                        .gravityFrameLayoutTop(ScreenUtil.dp2px(baseContext, 50.0f))
                        .show()
                    return@setOnClickListener
                }
            }

            // Any type value other than EXTRA_PUT_SHELF_SELF takes the intermediary path.
            if (putShelfType == EXTRA_PUT_SHELF_SELF) {
                putShelfOnSelf()
            } else {
                intermediaryPutShelf()
            }
        }

        binding.tvOneKey.setOnClickListener {
            if (selectList.isEmpty()) {
                return@setOnClickListener
            }

            // Fills every price field from its item's market price. Each setText runs that row's
            // watcher, so fees and totals update as a side effect.
            setOnePrice(selectList)
        }

        binding.questionIv.setOnClickListener {
            NormalFragmentDialog("一件比例定价为自动定价功能，自动定价到当前饰品市场价最低价-0.1￥")
                .title("关于按一键比例定价")
                .show(supportFragmentManager, "PutShelf")
        }
    }

    private fun initData() {
        intent?.let {
            // If the extra is missing, the empty list is kept and no rows are built.
            selectList = it.getSerializableExtra(EXTRA_SELECT_LIST) as ArrayList<InventoryItemResp>?
                ?: selectList
            // Defaults to self listing when the caller passes no type.
            putShelfType = it.getIntExtra(EXTRA_PUT_SHELF_TYPE, EXTRA_PUT_SHELF_SELF)
            // Index 0 is passed to GameEnumUtils.valueOfIndex when the extra is absent.
            game = GameEnumUtils.valueOfIndex(it.getIntExtra(GameEnum::class.java.simpleName, 0))
            initList(selectList)
        }
        // 判断商城是否在线
        SpUtils.getString(this, "user_info").let {
            // An empty stored string skips parsing, so the offline hint keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(it)) {
                val userInfo = Gson().fromJson(it, UserInfo::class.java)
                userInfo?.run {
                    binding.offlineHintTv.visibility = if (shopOnline()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Holds one price field per item, in the same order as selectList. setOnePrice finds a field
     * by the list index, so the two lists must stay aligned.
     */
    private val etList: ArrayList<EditText> = ArrayList()

    /**
     * 初始化view
     */
    private fun initList(selectList: ArrayList<InventoryItemResp>) {
        selectList.forEach {
            val linearItem =
                LayoutInflater.from(this@PutShelfActivity).inflate(R.layout.item_put_shelf, null)

            Glide.with(this@PutShelfActivity)
                .load(Net.URL_IMAGE + it.icon_url)
                .into(linearItem.findViewById(R.id.iv))

            linearItem.findViewById<TextView>(R.id.nameTv).text = it.market_name

            linearItem.findViewById<TextView>(R.id.marketPriceTv).text = it.price

            // Without authInfo, the wear text and DegreeView keep their layout defaults.
            it.authInfo?.run {
                linearItem.findViewById<TextView>(R.id.degreeAmountTv).text = "磨损：$floatvalue"// 磨损
                linearItem.findViewById<DegreeView>(R.id.degreeView).setDegree(floatvalue.toFloat()) // 磨损
            }

            // 初始化
            if (it.onShelfDesc != null) linearItem.findViewById<TextView>(R.id.msTv).text =
                "描述：${it.onShelfDesc}"  // 描述

            // The dialog callback writes the new text into the item, which is what the request
            // init later reads, and mirrors it on the row. The fragment tag is unique per itemid.
            linearItem.findViewById<TextView>(R.id.msTv).setOnClickListener { tv ->
                val typeDescribeFragmentDialog =
                    TypeDescribeFragmentDialog({ text: String ->
                        it.onShelfDesc = text
                        linearItem.findViewById<TextView>(R.id.msTv).text =
                            "描述：${text}"
                    }, it.onShelfDesc)
                typeDescribeFragmentDialog.show(
                    supportFragmentManager,
                    "itemId" + it.itemid
                )
            }

            val et = linearItem.findViewById<EditText>(R.id.priceEt)
            etList.add(et)

            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // 输入框的文字改变回调  用户计算手续费
                    if (TextUtils.isEmpty(p0)) {
                        it.sellingPrice = null
                        it.actualPrice = null
                        calcAllFee()
                        return
                    }
                    try {
                        val price = p0.toString()
                        // Text that BigDecimal cannot parse, such as "." or "-", throws. The catch
                        // then clears the item's price.
                        var typePrice = BigDecimal(price)
                        // For example, "-5" is stored as sellingPrice "0.0" and flagged as not a
                        // true price. Submit then rejects it even though a value is present.
                        if (typePrice.toDouble() <= 0.0) {
                            typePrice = BigDecimal("0.0")
                            it.isTypeTruePrice = false
                        } else {
                            it.isTypeTruePrice = true
                        }
                        val toDouble = typePrice.toDouble()
                        val calculateFee = PriceUtils.calculateFee(toDouble)
                        // actualPrice is the typed price minus the fee from
                        // PriceUtils.calculateFee. This is the income the totals sum.
                        val subtract = typePrice.subtract(BigDecimal(calculateFee))

                        it.let {
                            it.sellingPrice = typePrice.toString()

                            it.actualPrice = subtract.toString()
                            it.onSaleFee = calculateFee
                            calcAllFee()
                        }
                    } catch (e: Exception) {
                        it.sellingPrice = null
                        it.actualPrice = null
                        // Unparsable text, caught here, leaves the item unpriced and flagged
                        // false.
                        it.isTypeTruePrice = false
                        calcAllFee()
                    }
                    // Any change clears isMarketPrice, including programmatic ones from
                    // setOnePrice and the initial setText below.
                    it.isMarketPrice = false
                }
            })
            // Setting the text fires the watcher, so items that arrive with a price get their fee
            // and totals computed right away.
            et.setText(it.sellingPrice ?: "")

            val stickersLinear = linearItem.findViewById<LinearLayout>(R.id.stickersLinear)
            // The condition is true when the sticker list is non-empty or null. With a null list
            // the container is shown but has no children after removeAllViews.
            if (it.authInfo?.stickers?.isEmpty() != true) {
                stickersLinear.visibility = View.VISIBLE
                stickersLinear.removeAllViews()
                it.authInfo?.stickers?.forEach { sticker ->
                    val inflate =
                        LayoutInflater.from(this@PutShelfActivity)
                            .inflate(R.layout.item_sticker, null)
                    val itemIv = inflate.findViewById<ImageView>(R.id.iv)
                    // Loads one image per sticker, picked by its material value.
                    Glide.with(this@PutShelfActivity)
                        .load("https://www.csgola.com/Public/img/csgo_stickers/${sticker.material}.png")
                        .into(itemIv)
                    stickersLinear.addView(inflate)
                }
            } else {
                stickersLinear.visibility = View.GONE
            }

            // Rows are appended in list order, matching the order of etList.
            binding.contentLinear.addView(linearItem)
        }
    }

    /**
     * 一件比例定价
     */
    private fun setOnePrice(selectList: ArrayList<InventoryItemResp>) {
        // The do-while walks index-1 from 0 to size-1. The size check keeps it from running on an
        // empty list.
        var index = 0
        val size = selectList.size
        if (size > 0) {
            do {
                index++
                if (TextUtils.isEmpty(selectList[index - 1].price)) {
                    etList[index - 1].setText("0.0")
                } else if (selectList[index - 1].price?.toDouble()!! <= 0.1) {
                    etList[index - 1].setText("0.0")
                } else {
                    // Otherwise the price is set 0.1 under market price. For example, "12.5"
                    // becomes "12.4".
                    etList[index - 1].setText(
                        BigDecimal(selectList[index - 1].price).subtract(BigDecimal("0.1"))
                            .toString()
                    )
                }
            } while (size != index)
        }
    }

    /**
     * 全部金额
     */
    private var actualAllPrice = BigDecimal(0)
    /**
     * feeAllPrice and sellAllPrice are sent in the intermediary request, so they must reflect the
     * latest edits. Only calcAllFee updates them.
     */
    private var feeAllPrice = BigDecimal(0)
    private var sellAllPrice = BigDecimal(0)


    fun calcAllFee() {
        // On an empty list the totals and the income text keep their previous values.
        if (selectList.isEmpty()) return
        var actualBigDecimal = BigDecimal(0.0)
        var feeBigDecimal = BigDecimal(0.0)
        var sellPriceBigDecimal = BigDecimal(0.0)
        selectList.forEach { extPageItem ->
            // 实际价格
            run {
                // Only items with an actualPrice are summed. The watcher sets onSaleFee and
                // sellingPrice in the same step, so those are present too. For example, items
                // priced 10 and 20 sum to 30 minus both fees.
                extPageItem.actualPrice?.let {
                    actualBigDecimal = BigDecimal(it).add(actualBigDecimal)
                    feeBigDecimal = BigDecimal(extPageItem.onSaleFee).add(feeBigDecimal)  //手续费
                    sellPriceBigDecimal = BigDecimal(extPageItem.sellingPrice).add(sellPriceBigDecimal) //售价
                }
            }
        }
        actualAllPrice = actualBigDecimal
        feeAllPrice = feeBigDecimal
        sellAllPrice = sellPriceBigDecimal

        // The text is posted to the view rather than set directly. The count shown is the whole
        // list size, including unpriced items.
        binding.incomeTv.post {
            binding.incomeTv.text =
                "￥${actualBigDecimal}${"/共${selectList.size}件\n"}（已扣除手续费：￥$feeBigDecimal）"
        }
    }

    /**
     * 托管上架
     */
    private fun intermediaryPutShelf() {
        // The request carries appId, fee total, sale total and item count. init then adds the
        // per-item data from selectList.
        SellOnIntermediaryReq(
            game.appId,
            feeAllPrice.toString(),
            sellAllPrice.toString(),
            selectList.size
        ).let {
            it.init(selectList)
            Net.userApi.saleOnIntermediary(it)
                .compose(RespHelper.handleStatusWithEmptyResp<EmptyResp>())
                .subscribe(
                    object : AbstractNextSubscribe<EmptyResp>() {
                        override fun onNext(resp: EmptyResp) {
                            // After success, the result is set to RESULT_OK for the caller.
                            // Finishing waits 1000 ms so the success snackbar can be seen.
                            SnackbarUtils.Long(binding.tvPutShelf, "上架成功~").confirm()
                                .gravityFrameLayoutTop(ScreenUtil.dp2px(baseContext, 50.0f))
                                .show()
                            setResult(Activity.RESULT_OK)
                            binding.tvPutShelf.postDelayed({
                                finish()
                            }, 1000)
                        }
                    }.snakbarView(binding.ivBack).handleLoading(this)
                )
        }
    }

    /**
     * 自营上架
     */
    private fun putShelfOnSelf() {
        // This request carries only the appId; the item data comes from init.
        SellOnSelfReq(game.appId).let {
            it.init(selectList)
            Net.userApi.saleOnSelf(it)
                .compose(RespHelper.handleStatusWithEmptyResp())
                .subscribe(
                    object : AbstractNextSubscribe<EmptyResp>() {
                        override fun onNext(resp: EmptyResp) {
                            SnackbarUtils.Long(binding.tvPutShelf, "上架成功~").confirm()
                                .gravityFrameLayoutTop(ScreenUtil.dp2px(baseContext, 50.0f))
                                .show()
                            setResult(Activity.RESULT_OK)
                            binding.tvPutShelf.postDelayed({
                                finish()
                            }, 1000)
                        }
                    }.snakbarView(binding.ivBack).handleLoading(this)
                )
        }
    }

    /**
     * These are the intent keys and type values read in initData; other screens must use these
     * keys to pass the list and the type.
     */
    companion object {
        const val EXTRA_PUT_SHELF_TYPE = "putShelfType"//上架类型：自营，托管
        const val EXTRA_PUT_SHELF_SELF = 1 // 自营上架
        const val EXTRA_PUT_SHELF_INTERMEDIARY = 2 // 托管上架
        /**
         * This key holds the selected item list, not a flag, despite its value.
         */
        const val EXTRA_SELECT_LIST = "isSelling"
    }

    /**
     * Shows the overlay while a submit request is running.
     */
    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * The success text is ignored here; onNext shows its own message.
     */
    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
    }

    /**
     * On error only the overlay is hidden.
     */
    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
    }
}
