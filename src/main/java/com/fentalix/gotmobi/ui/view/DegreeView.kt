/*
 * Shows a bar 6 dp high that spans its parent's width, with a marker image whose horizontal
 * position is set from a fraction; the whole bar can also be hidden.
 */
package com.fentalix.gotmobi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalix.gotmobi.databinding.ViewDegreeBinding
import maqj.com.lib.network.utils.ScreenUtil

class DegreeView : ConstraintLayout {

    private lateinit var binding: ViewDegreeBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The binding is inflated without a parent, so its layout params are set by hand before
        // addView.
        binding = ViewDegreeBinding.inflate(LayoutInflater.from(context))
        val params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(context, 6f))
        binding.root.layoutParams = params
        addView(binding.root)
    }

    /**
     * degree becomes a ConstraintLayout horizontal bias, from 0 at the start to 1 at the end; 0.5
     * centres the marker in its free space. Reassigning layoutParams requests a new layout, so the
     * move shows.
     */
    fun setDegree(degree: Float) {
        val params = binding.pointIv.layoutParams as LayoutParams
        params.horizontalBias = degree
        binding.pointIv.layoutParams = params
    }

    fun hideView() {
        binding.root.visibility = GONE
    }
}
