/*
 * Ends Rx streams when a lifecycle signal fires. The extension forms cover each stream type.
 * Observable and Flowable use takeUntil, and Single, Maybe and Completable go through FormatUtils.
 * The top-level forms take the stream as the first argument and have JVM names, so Java can tell
 * them apart. A second family takes a CompletableSource instead.
 */
package app.util.extensions

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import shared.helper.android.data.format.common.util.FormatUtils

// A stream bound to a lifecycle signal: it ends (is disposed) once the signal emits.

fun <T : Any> Observable<T>.bindUntil(signal: Observable<*>): Observable<T> = takeUntil(signal)

/**
 * The Observable signal is made a Flowable to fit takeUntil; LATEST keeps only the newest signal
 * item.
 */
fun <T : Any> Flowable<T>.bindUntil(signal: Observable<*>): Flowable<T> =
    takeUntil(signal.toFlowable(BackpressureStrategy.LATEST))

fun <T : Any> Single<T>.bindUntil(signal: Observable<*>): Single<T> = FormatUtils.bindWithEvent(this, signal)

fun <T : Any> Maybe<T>.bindUntil(signal: Observable<*>): Maybe<T> = FormatUtils.bindUntil(this, signal)

fun Completable.bindUntil(signal: Observable<*>): Completable = FormatUtils.bindUntil(this, signal)

// The same, with the stream as the first argument.

@JvmName("bindObservableUntil")
fun <T : Any> bindUntil(source: Observable<T>, signal: Observable<*>): Observable<T> = source.bindUntil(signal)

@JvmName("bindFlowableUntil")
fun <T : Any> bindUntil(source: Flowable<T>, signal: Observable<*>): Flowable<T> = source.bindUntil(signal)

@JvmName("bindSingleUntil")
fun <T : Any> bindUntil(source: Single<T>, signal: Observable<*>): Single<T> = source.bindUntil(signal)

@JvmName("bindCompletableUntil")
fun bindUntil(source: Completable, signal: Observable<*>): Completable = source.bindUntil(signal)

// The same, until a completion signal (a publisher's disconnect signal) completes.

@JvmName("bindObservableUntilCompletion")
fun <T : Any> bindUntil(source: Observable<T>, signal: CompletableSource): Observable<T> =
    source.takeUntil(Completable.wrap(signal).toObservable<Any>())

/**
 * The completion signal is wrapped into an item-less Flowable to fit takeUntil's Publisher
 * parameter.
 */
@JvmName("bindFlowableUntilCompletion")
fun <T : Any> bindUntil(source: Flowable<T>, signal: CompletableSource): Flowable<T> =
    source.takeUntil(Completable.wrap(signal).toFlowable<Any>())

/**
 * Completable.takeUntil accepts the CompletableSource as it is, with no wrapping.
 */
@JvmName("bindCompletableUntilCompletion")
fun bindUntil(source: Completable, signal: CompletableSource): Completable = source.takeUntil(signal)
