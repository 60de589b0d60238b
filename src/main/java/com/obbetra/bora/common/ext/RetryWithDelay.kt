package com.obbetra.bora.common.ext

import app.retry.BackoffCounter
import app.retry.ObservableRetryAttemptsMapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Resubscribes after an error, once connected, with a growing delay (1 s up to 8 s). */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.retryWithDelay(): Observable<T> =
        retryWhen(ObservableRetryAttemptsMapper<Any, Any>(BackoffCounter(0L, 0L, null, 7))
                as Function<Observable<Throwable>, ObservableSource<*>>)
