/*
 * Reduces the three visibility flags from RoomListFragment's launch-tracking chain to true only
 * when every one of them is true.
 */
package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Function

class VisibilityCombiner private constructor() : Function<Triple<Boolean, Boolean, Boolean>, Boolean> {
    override fun apply(triple: Triple<Boolean, Boolean, Boolean>): Boolean {
        return triple.first && triple.second && triple.third
    }

    companion object {
        val INSTANCE = VisibilityCombiner()
    }
}
