/*
 * Rx error consumer that finishes the given store activity whenever type is 0 or 1, ignoring the
 * received value; any other type throws NullPointerException.
 */
package com.obbetra.bora.ui.store

import io.reactivex.functions.Consumer

internal class FinishActivityConsumer<T>(val type: Int, val activity: StoreWebViewActivity) : Consumer<T> {
    override fun accept(error: T) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
