package com.obbetra.bora.common.ext

import androidx.recyclerview.widget.RecyclerView
import app.data.optional.Optional
import app.retry.BackoffCounter
import app.retry.ObservableRetryAttemptsMapper
import app.ui.snap.GridSnapHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/** Present values only: an empty Optional is skipped. */
fun <T : Any> Observable<Optional<T>>.asObservable(): Observable<T> =
        filter { it.isPresent }.map { it.get() }

/** Resubscribes after an error, once connected, with a growing delay (1 s up to 8 s). */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.retryWithDelay(): Observable<T> =
        retryWhen(ObservableRetryAttemptsMapper<Any, Any>(BackoffCounter(0L, 0L, null, 7))
                as Function<Observable<Throwable>, ObservableSource<*>>)

/** Snaps this list by pages of the grid the block sets (rows and columns). */
fun RecyclerView.configure(block: (GridSnapHelper.GridSnapConfig) -> Unit) {
    GridSnapHelper(GridSnapHelper.GridSnapConfig(this).also(block), null)
}
