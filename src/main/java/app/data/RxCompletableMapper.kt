/*
 * Adapts a Kotlin lambda into an RxJava Function, casting its result to CompletableSource.
 */
package app.data

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class RxCompletableMapper<T, R>(private val mapper: (T) -> Any) : Function<T, CompletableSource> {
    override fun apply(t: T & Any) = mapper(t) as CompletableSource
}
