/*
 * Swallows errors, but any non-Throwable item makes the cast throw.
 */
package com.obbetra.bora.ui.live

import io.reactivex.functions.Consumer

class ErrorIgnorer : Consumer<Any> {

	companion object {
		val instance =
			ErrorIgnorer()
	}

	override fun accept(p1: Any) {
		p1 as Throwable
	}
}
