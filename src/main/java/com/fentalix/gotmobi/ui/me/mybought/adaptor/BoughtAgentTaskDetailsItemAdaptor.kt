/*
 * Binds each String item, which may be null, to a view holder of the bought agent task details
 * item layout, reading the holder's view binding.
 */
package com.fentalix.gotmobi.ui.me.mybought.adaptor

import com.fentalix.gotmobi.databinding.LayoutBoughtAgentTaskdetailsItemAdaptorBinding
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class BoughtAgentTaskDetailsItemAdaptor :
    BaseBindingAdapter<LayoutBoughtAgentTaskdetailsItemAdaptorBinding, String>() {
    override fun convert(
        helper: VBViewHolder<LayoutBoughtAgentTaskdetailsItemAdaptorBinding>,
        item: String?
    ) {
        val vb = helper.vb
    }
}
