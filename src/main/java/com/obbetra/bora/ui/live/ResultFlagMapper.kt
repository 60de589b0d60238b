/*
 * Maps a LiveAppState to true while it is in stop or in a call; any other input makes the cast
 * throw.
 */
package com.obbetra.bora.ui.live

import app.live.event.message.LiveAppState
import io.reactivex.functions.Function

class ResultFlagMapper : Function<Any, Boolean> {

	companion object {

		val instance =
			ResultFlagMapper()
	}

	override fun apply(it: Any): Boolean {
		it as LiveAppState
		return it.inStop || it.inCall
	}
}
