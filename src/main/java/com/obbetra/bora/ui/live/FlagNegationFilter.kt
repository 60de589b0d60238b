/*
 * Passes an item only when it is false and flag is false too.
 */
package com.obbetra.bora.ui.live

import io.reactivex.functions.Predicate

class FlagNegationFilter(
	private val flag: Boolean
) : Predicate<Any> {

	override fun test(it: Any): Boolean {
		it as Boolean
		return !it && !flag
	}

}
