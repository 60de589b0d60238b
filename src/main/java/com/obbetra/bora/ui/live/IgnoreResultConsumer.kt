/*
 * Consumer that discards each LiveAppState; any other input makes the cast throw.
 */
package com.obbetra.bora.ui.live

import app.live.event.message.LiveAppState
import io.reactivex.functions.Consumer

class IgnoreResultConsumer : Consumer<Any> {

	companion object {

		val instance =
			IgnoreResultConsumer()
	}

	override fun accept(p1: Any) {
		p1 as LiveAppState
	}
}
