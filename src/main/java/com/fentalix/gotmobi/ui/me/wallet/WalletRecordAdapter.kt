/*
 * Binds each wallet record into a row showing its time, signed amount, balance after the change
 * and a type label. The type code goes through typeName to an English key, then titleName turns
 * that key into the shown Chinese label, and balanceName adds the balance kind in brackets.
 */
package com.fentalix.gotmobi.ui.me.wallet

import com.fentalix.gotmobi.databinding.ItemWalletRecordBinding
import com.fentalix.gotmobi.network.bean.WalletRecordBean
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class WalletRecordAdapter :BaseBindingAdapter<ItemWalletRecordBinding,WalletRecordBean>(){
    override fun convert(holder: VBViewHolder<ItemWalletRecordBinding>, item: WalletRecordBean) {
        with(holder.vb){
            timeTv.text = item.create_time

            val prefix = if (item.balance_before_change.toDouble() > item.balance_after_change.toDouble()) {
                "-" //支出
            } else {
                "+" //收入
            }
            amountTv.text =  prefix + item.quantity
            balanceTv.text = item.balance_after_change
            val typeName = typeName(item.type)
            val titleName = titleName(typeName)
            // E.g. type "4" and balance_type "1" give "类型：提现(支付宝余额)"; an unknown balance type
            // leaves empty brackets.
            typeTv.text = "类型："+titleName + "(" + balanceName(item.balance_type) +")"

        }
    }

    private fun balanceName(type:String): String {
        return when(type){
            "1" ->"支付宝余额"
            "2" ->"其他余额"
            "3" ->"求购锁定余额"
            else -> ""
        }
    }

    /**
     * Codes outside this list, such as "9" or "13", map to "", which titleName shows as "其他所得".
     */
    private fun typeName(type:String): String {
        return when(type){
            "1" ->"topup"
            "2" ->"refund"
            "3" ->"commission"
            "4" ->"withdraw"
            "5" ->"sell"
            "6" ->"buy"
            "7" ->"compensation"
            "8" ->"promote"
            "10" ->"buySuccess"
            "11" ->"buyOrder"
            "12" ->"buyCancel"
            "14" ->"buyRefund"
            else -> ""
        }
    }


    /**
     * Any key not listed here, including "", falls to "其他所得".
     */
    private fun titleName(name:String): String {
        return when(name){
            "topup" -> "充值"
            "refund" -> "退款"
            "commission" -> "充值退款扣除"
            "withdraw" -> "提现"
            "sell" -> "销售所得"
            "buy" -> "购买饰品"
            "compensation" -> "交易补偿"
            "promote" -> "推广激励所得"
            "buySuccess" -> "求购成功"
            "buyOrder" -> "发布求购"
            "buyCancel" -> "取消求购"
            "buyRefund" -> "求购退款"
            else -> "其他所得"
        }
    }
}
