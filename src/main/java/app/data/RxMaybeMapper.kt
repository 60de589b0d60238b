/*
 * Wraps a Kotlin lambda as an RxJava Function, casting its result to MaybeSource.
 */
package app.data

import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class RxMaybeMapper<T, R>(private val mapper: (T) -> Any) : Function<T, MaybeSource<out R>> {
    override fun apply(t: T & Any) = mapper(t) as MaybeSource<out Nothing>
}
