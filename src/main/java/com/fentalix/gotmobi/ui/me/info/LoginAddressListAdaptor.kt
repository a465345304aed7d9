/*
 * Binds each address string to a row and wires that row's remove button to call removeAction with
 * the same string; the activity supplies the rows through setNewData.
 */
package com.fentalix.gotmobi.ui.me.info

import com.fentalix.gotmobi.databinding.ItemLoginAddressBinding
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class LoginAddressListAdaptor(private val removeAction: (str:String)->Unit) :
    BaseBindingAdapter<ItemLoginAddressBinding, String>() {
    override fun convert(helper: VBViewHolder<ItemLoginAddressBinding>, item: String) {
        helper.vb.apply {
            addressTv.text=item
            removeBtn.setOnClickListener {
                removeAction.invoke(item)
            }
        }
    }
}
