/*
 * No-op RxJava Action, shared through one companion instance.
 */
package com.obbetra.bora.ui.live

import io.reactivex.functions.Action

class CompletionAction : Action {

	companion object {

		val instance =
			CompletionAction()
	}

	override fun run() {
	}
}
