package app.rx.extensions

import app.retry.BackoffCounter
import app.retry.ObservableRetryAttemptsMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

// Rx helpers of the live room: a stream bound to a lifecycle signal, and the broker-connection
// retries.

/** The single, dropped (disposed without a value) once signal emits. */
fun <T : Any> Single<T>.autoDispose(signal: Observable<*>): Single<T> =
    toMaybe().takeUntil(signal.firstElement()).switchIfEmpty(Single.never())

/** The flowable, completed once signal emits. */
fun <T : Any> Flowable<T>.autoDispose(signal: Observable<*>): Flowable<T> =
    takeUntil(signal.toFlowable(BackpressureStrategy.LATEST))

/** The completable, dropped (disposed without completing) once signal emits. */
fun Completable.autoDispose(signal: Observable<*>): Completable =
    toSingleDefault(Unit).autoDispose(signal).ignoreElement()

/**
 * The observable, resubscribed after an error once the network is connected, with backoff
 * delays from 1 s up to 8 s (ObservableRetryAttemptsMapper).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.connectRetryWhen(): Observable<T> =
    retryWhen(ObservableRetryAttemptsMapper<Any, Any>(BackoffCounter(0L, 0L, null, 3))
        as io.reactivex.functions.Function<Observable<Throwable>, Observable<*>>)

/** The observable, resubscribed whenever it fails. */
fun <T : Any> Observable<T>.retryOnError(): Observable<T> = retry()
