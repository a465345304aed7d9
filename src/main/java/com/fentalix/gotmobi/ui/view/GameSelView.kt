/*
 * Overlay offering two game choices, CSGO and DOTA2, with a marker on the game currently shown.
 * show records that game and reveals the overlay. A tap on either choice reports it through the
 * registered GameChangeAction only when it differs from that game. Any tap then hides the overlay
 * again. If setCallBack has not been called, no choice is reported.
 */
package com.fentalix.gotmobi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ViewGameSelBinding

class GameSelView : LinearLayout {

    private var action: GameChangeAction? = null
    private lateinit var mBinding: ViewGameSelBinding
    private var showGame = GameEnum.CSGO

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
        // Passing this as the parent attaches the inflated layout directly to this LinearLayout.
        mBinding = ViewGameSelBinding.inflate(LayoutInflater.from(context), this)
        mBinding.root.setBackgroundResource(R.color.bg_dialog_80)
        mBinding.csgoLinear.setOnClickListener {
            // Picking the game already shown only closes the overlay, so the callback never fires
            // for an unchanged choice.
            if (showGame != GameEnum.CSGO) {
                action?.call(GameEnum.CSGO)
            }
            visibility = GONE
        }
        mBinding.dotaLinear.setOnClickListener {
            if (showGame != GameEnum.DOTA2) {
                action?.call(GameEnum.DOTA2)
            }
            visibility = GONE
        }
        mBinding.root.setOnClickListener {
            visibility = GONE
        }
    }

    fun show(game: GameEnum) {
        showGame = game
        visibility = VISIBLE
        // Any value other than CSGO marks the DOTA2 option.
        if (game == GameEnum.CSGO) {
            mBinding.csgoSelIv.visibility = VISIBLE
            mBinding.dotaSelIv.visibility = GONE
        } else {
            mBinding.csgoSelIv.visibility = GONE
            mBinding.dotaSelIv.visibility = VISIBLE
        }
    }

    fun setCallBack(action: GameChangeAction) {
        this.action = action
    }

}
