/*
 * Binds each LoginAddress to a row, shows its device text, hands the item to the logout callback
 * when the row's button is clicked, and marks the row selected for one uidval value.
 */
package com.fentalix.gotmobi.ui.me.info

import android.text.TextUtils
import com.fentalix.gotmobi.databinding.ItemLoginDeviceBinding
import com.fentalix.gotmobi.network.bean.LoginAddress
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class LoginDeviceListAdaptor constructor(
    private val logoutAction: (LoginAddress)->Unit
) :
    BaseBindingAdapter<ItemLoginDeviceBinding, LoginAddress>() {

    override fun convert(helper: VBViewHolder<ItemLoginDeviceBinding>, item: LoginAddress) {
        helper.vb.apply {
            // A null device becomes an empty string, so a reused row never keeps the previous
            // item's text.
            deviceTv.text = item.aequipment ?: ""
            logoutBtn.setOnClickListener {
                logoutAction(item)
            }
            // The row is selected only when uidval is exactly "tokenonline"; null or any other
            // value leaves it unselected.
            deviceTv.isSelected = TextUtils.equals(item.uidval,"tokenonline")
        }
    }
}
