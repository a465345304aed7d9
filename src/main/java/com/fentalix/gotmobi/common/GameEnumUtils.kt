/*
 * Maps a game index or numeric app id to a GameEnum; 1 or 570 gives DOTA2, anything else CSGO.
 */
package com.fentalix.gotmobi.common

/**
 *
 * 转换游戏类型
 */
class GameEnumUtils {
    companion object {
        fun valueOfIndex(index: Int): GameEnum {
            return when (index) {
                1, 570 -> GameEnum.DOTA2
                else -> GameEnum.CSGO
            }
        }
    }
}
