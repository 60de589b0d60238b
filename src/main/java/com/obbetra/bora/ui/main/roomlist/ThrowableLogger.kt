/*
 * Shared Consumer used as onError for the banner auto-scroll chain; it discards the throwable, so
 * that chain ends without a crash.
 */
package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Consumer

class ThrowableLogger private constructor() : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are ignored
    }

    companion object {
        val INSTANCE = ThrowableLogger()
    }
}
