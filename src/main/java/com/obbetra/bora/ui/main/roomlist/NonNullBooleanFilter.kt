/*
 * Predicate that casts each item to Boolean and passes it when true; an item of another type
 * throws ClassCastException, which goes to the subscriber's error handler.
 */
package com.obbetra.bora.ui.main.roomlist

import io.reactivex.functions.Predicate

class NonNullBooleanFilter<T : Any> private constructor(val mode: Int) : Predicate<T> {
    override fun test(any: T): Boolean {
        return if (mode == 0) any as Boolean else any as Boolean
    }

    companion object {
        val DEFAULT_FILTER: NonNullBooleanFilter<Any> = NonNullBooleanFilter<Any>(mode = 0)
        val SECOND_FILTER: NonNullBooleanFilter<Any> = NonNullBooleanFilter<Any>(mode = 1)
    }
}
