/*
 * Handles RxJava 2 streams whose type is known only at runtime: createErrorStream builds a failing
 * stream of a given class, and onErrorResume attaches an error fallback to whichever stream the
 * receiver is. Both check Completable, then Single, Maybe, Observable and Flowable, and throw
 * IllegalArgumentException for any other type.
 */
package app.data

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Uses isAssignableFrom, so a subclass also matches; for example, passing Observable::class.java
 * gives Observable.error(e).
 */
fun createErrorStream(targetStreamType: Class<*>, e: Throwable) = when {
    Completable::class.java.isAssignableFrom(targetStreamType) -> Completable.error(e)
    Single::class.java.isAssignableFrom(targetStreamType) -> Single.error<Nothing>(e)
    Maybe::class.java.isAssignableFrom(targetStreamType) -> Maybe.error<Nothing>(e)
    Observable::class.java.isAssignableFrom(targetStreamType) -> Observable.error<Nothing>(e)
    Flowable::class.java.isAssignableFrom(targetStreamType) -> Flowable.error<Nothing>(e)
    else -> throw IllegalArgumentException()
}

fun Any.onErrorResume(resume: (Throwable) -> Any): Any {
    // The resume function must return a source of the receiver's own kind, or its cast throws when
    // an error arrives.
    return when (this) {
        is Completable -> onErrorResumeNext { resume(it) as CompletableSource }
        is Single<*> -> onErrorResumeNext { resume(it) as SingleSource<out Nothing> }
        is Maybe<*> -> onErrorResumeNext(Function<Throwable, MaybeSource<out Nothing>> { resume(it) as MaybeSource<out Nothing> })
        is Observable<*> -> onErrorResumeNext(Function<Throwable, ObservableSource<out Nothing>> { resume(it) as ObservableSource<out Nothing> })
        is Flowable<*> -> onErrorResumeNext(Function<Throwable, Publisher<out Nothing>> { resume(it) as Publisher<out Nothing> })
        else -> throw IllegalArgumentException()
    }
}
