package com.obbetra.bora.ui.live

import io.reactivex.functions.Consumer

/**
 * Supplying an error handler keeps RxJava from sending these failures to its global handler.
 */
class ErrorConsumer private constructor(): Consumer<Throwable> {
    override fun accept(err: Throwable) {
        // Failures are dropped; the dialog keeps what it already shows.
    }

    companion object {
        val listErrors = ErrorConsumer()
        val stateErrors = ErrorConsumer()
        val requestedUsersErrors = ErrorConsumer()
    }

}
