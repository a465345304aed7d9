package com.fentalix.gotmobi.ui.view

import com.fentalix.gotmobi.common.GameEnum

/**
 * Called by GameSelView only when the picked game differs from the one passed to show.
 */
interface GameChangeAction {

    fun call(game: GameEnum)
}
