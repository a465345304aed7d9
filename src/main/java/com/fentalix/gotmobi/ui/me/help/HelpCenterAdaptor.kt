/*
 * Binds each HelpBean to an item_help row by showing its name; the key stays in the data for the
 * activity's click handler.
 */
package com.fentalix.gotmobi.ui.me.help

import android.content.Context
import com.fentalix.gotmobi.databinding.ItemHelpBinding
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class HelpCenterAdaptor(val context: Context) :
    BaseBindingAdapter<ItemHelpBinding, HelpBean>() {

    override fun convert(helper: VBViewHolder<ItemHelpBinding>, item: HelpBean?) {
        val vb = helper.vb
        // A null item leaves the row's text as it was.
        if (item == null) return
        vb.tv.text = item.name
    }
}
