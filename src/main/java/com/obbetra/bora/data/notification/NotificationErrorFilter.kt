package com.obbetra.bora.data.notification

import io.reactivex.functions.Predicate

// A failed check of the new-chat-message mark is not an error for the caller: the chain completes.
object NotificationErrorFilter : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean = true
}
