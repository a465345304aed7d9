/*
 * Binds each ChargeSelBean row: the label goes into tv, and the sel flag sets tv's selected state
 * and shows or hides the iv marker. ChargeActivity flips sel and calls notifyItemChanged to rebind
 * rows here.
 */
package com.fentalix.gotmobi.ui.me.charge

import android.view.View
import com.fentalix.gotmobi.databinding.ItemChargeListBinding
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class ChargeListAdaptor : BaseBindingAdapter<ItemChargeListBinding, ChargeSelBean>() {
    override fun convert(helper: VBViewHolder<ItemChargeListBinding>, item: ChargeSelBean) {


        val binding = helper.vb

        binding.tv.text = item.name

        if (item.sel) {
            binding.tv.isSelected = true
            binding.iv.visibility = View.VISIBLE
        } else {
            binding.tv.isSelected = false
            binding.iv.visibility = View.GONE
        }

    }
}
