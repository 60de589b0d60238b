/*
 * Adapts a Kotlin lambda into an RxJava Function, casting its result to SingleSource.
 */
package app.data

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class RxSingleMapper<T, R>(private val mapper: (T) -> Any) : Function<T, SingleSource<out R>> {
    override fun apply(t: T & Any) = mapper(t) as SingleSource<out Nothing>
}
