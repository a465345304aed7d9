/*
 * A RecyclerView adapter for rows where the user sets a listing price for a SellItemResp. Each
 * bind fills the icon, name, price, wear and stickers, then attaches a TextWatcher that works out
 * the fee and writes sellingPrice, actualPrice, onSaleFee and isTypeTruePrice back into the item
 * before calling action. The watcher is kept in the EditText's tag so that a later bind of the
 * same view can remove it. A dialog opened from msTv stores its text in onShelfDesc.
 */
package com.fentalix.gotmobi.ui.sell.detail

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemPutShelfBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.ui.view.dialog.TypeDescribeFragmentDialog
import com.fentalix.gotmobi.uitls.Action0
import com.fentalix.gotmobi.uitls.PriceUtils
import java.math.BigDecimal

class ChangePriceAdaptor(val context: AppCompatActivity, val action: Action0) :BaseBindingAdapter<ItemPutShelfBinding, SellItemResp>(){
    override fun convert(helper: VBViewHolder<ItemPutShelfBinding>, item: SellItemResp) {
        helper.vb.apply {
            // The image URL is Net.URL_IMAGE with icon_url appended.
            Glide.with(context).load(Net.URL_IMAGE+item.icon_url).into(iv)
            nameTv.text = item.market_name
            marketPriceTv.text = item.sellingPrice
            degreeAmountTv.text = "磨损："+item.floatvalue
            // A null wear value is drawn as 0.
            degreeView.setDegree(item.floatvalue?.toFloat()?:0f)

            // A recycled row first drops the watcher of the item it showed before.
            (priceEt.tag as? TextWatcher)?.let { priceEt.removeTextChangedListener(it) }
            priceEt.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(ed: Editable?) {
                    // An empty field clears only actualPrice, so sellingPrice and onSaleFee keep
                    // their last values.
                    if (TextUtils.isEmpty(ed)){
                        item.actualPrice = null
                        return
                    }
                    try {
                        // Text that BigDecimal cannot parse, such as ".", throws and leaves the
                        // item as it was.
                        var sellingPrice = BigDecimal(ed.toString())

                        // non-positive prices are clamped to zero and marked as not a real price
                        if( sellingPrice.toDouble()<=0){
                            sellingPrice= BigDecimal("0.0")
                            item.isTypeTruePrice = false
                        }else{
                            item.isTypeTruePrice = true
                        }
                        // The net price is the clamped price minus the fee: a fee of 0.5 on 10
                        // gives an actualPrice of 9.5.
                        val fee = PriceUtils.calculateFee(sellingPrice.toDouble())
                        val actualPrice = sellingPrice.subtract(BigDecimal(fee))
                        // The clamped value is stored, so typing -3 stores "0.0" while the field
                        // still shows -3.
                        item.sellingPrice = sellingPrice.toString()
                        item.actualPrice = actualPrice.toString()
                        item.onSaleFee = fee
                        // Runs after each accepted change, so the owner sees the updated fields.
                        action.call()
                    }catch (e:Exception){

                    }

                }
            }.also { priceEt.tag = it })
            // Set after the watcher, so a price the user keeps also gets its fee and actualPrice.
            priceEt.setText(item.sellingPrice)

            msTv.setOnClickListener {
                val itemId="itemId"+item.itemid
                // The fragment tag is "itemId" plus the item id; the callback saves the entered
                // text, and the current onShelfDesc is passed in as the starting value.
                TypeDescribeFragmentDialog(
                    {

                     item.onShelfDesc  = it

                    },item.onShelfDesc
                ).show(context.supportFragmentManager,itemId )
            }

            if (item.stickers?.isEmpty() == true){
                stickersLinear.visibility = View.GONE
            }else{
                stickersLinear.visibility = View.VISIBLE
                // The sticker views are rebuilt on every bind, so views left from the row's
                // earlier item are removed first.
                stickersLinear.removeAllViews()
                item.stickers?.forEach{
                    val inflate = LayoutInflater.from(context).inflate(R.layout.item_sticker, null)
                    val iv = inflate.findViewById<ImageView>(R.id.iv)
                    Glide.with(context).load("https://www.csgola.com/Public/img/csgo_stickers/${it.material}.png").into(iv)
                    stickersLinear.addView(inflate)
                }
            }
        }
    }
}
