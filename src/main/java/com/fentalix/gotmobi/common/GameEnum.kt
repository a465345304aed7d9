/*
 * Lists supported games, each pairing a position index, string app id and small icon.
 */
package com.fentalix.gotmobi.common

import com.fentalix.gotmobi.R

/**
 *
 * 游戏类型  appId
 */
enum class GameEnum(val index: Int, val appId: String, val iconMin: Int) {
    CSGO(0, "730", R.drawable.ic_csgo_min),
    DOTA2(1, "570", R.drawable.ic_dota_min)
}
