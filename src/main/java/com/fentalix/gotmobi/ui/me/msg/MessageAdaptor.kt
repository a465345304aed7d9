/*
 * Binds each MessageItem row to its item layout, showing the message text and creation time.
 */
package com.fentalix.gotmobi.ui.me.msg

import com.fentalix.gotmobi.databinding.ItemMessageBinding
import com.fentalix.gotmobi.network.bean.MessageItem
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class MessageAdaptor:BaseBindingAdapter<ItemMessageBinding, MessageItem>() {
    override fun convert(helper: VBViewHolder<ItemMessageBinding>, item: MessageItem) {
        helper.vb.apply {
            // orEmpty turns null fields into empty text, so a recycled row never keeps the
            // previous item's text.
            msgTv.text=item.message.orEmpty()
            timeTv.text=item.create_time.orEmpty()
        }
    }
}
