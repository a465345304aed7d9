/*
 * A list row holder that also carries its view binding as vb.
 */
package com.fentalix.gotmobi.ui.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB,view: View) : BaseViewHolder(view)
