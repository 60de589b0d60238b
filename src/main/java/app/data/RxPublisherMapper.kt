/*
 * Wraps a Kotlin lambda as an RxJava Function, casting its result to Publisher.
 */
package app.data

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class RxPublisherMapper<T, R>(private val mapper: (T) -> Any) : Function<T, Publisher<out R>> {
    override fun apply(t: T & Any) = mapper(t) as Publisher<out Nothing>
}
