package com.obbetra.bora.ui.main

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs each signal that reloads the room list (login change, tab reselect, region change). */
object ReloadSignalLogger : Consumer<Any> {
    override fun accept(signal: Any) {
        Timber.d("room list reload: %s", signal)
    }
}
