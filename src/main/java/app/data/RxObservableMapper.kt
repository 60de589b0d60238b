/*
 * Adapts a Kotlin lambda into an RxJava Function whose result is cast to ObservableSource.
 */
package app.data

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class RxObservableMapper<T, R>(private val mapper: (T) -> Any) : Function<T, ObservableSource<out R>> {
    override fun apply(t: T & Any) = mapper(t) as ObservableSource<out Nothing>
}
