/*
 * Shared Consumer instances that RoomListFragment passes as onError handlers; accept discards its
 * argument, so a failing stream ends quietly instead of raising RxJava's missing-error-handler
 * exception.
 */
package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Consumer

class ErrorLogger<T> private constructor(val mode: Int): Consumer<T> {
    override fun accept(t: T) {
        // errors are ignored
    }

    companion object {
        val DEFAULT_ERROR_LOGGER = ErrorLogger<Any>(mode = 0)
        val ROOM_ERROR_LOGGER = ErrorLogger<Any>(mode = 1)
        val FOLLOWING_ERROR_LOGGER = ErrorLogger<Any>(mode = 2)
        val RANKING_ERROR_LOGGER = ErrorLogger<Any>(mode = 3)
        val BANNER_ERROR_LOGGER = ErrorLogger<Any>(mode = 4)
    }
}
