/*
 * Lets a pair through only when both flags are false; RoomListFragment applies it to the two
 * unread states before resetting the badge count.
 */
package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Predicate

class NeitherVisibleFilter private constructor() : Predicate<Pair<Boolean, Boolean>> {
    override fun test(t: Pair<Boolean, Boolean>): Boolean {
        return !t.first && !t.second
    }

    companion object {
        val INSTANCE = NeitherVisibleFilter()
    }
}
