/*
 * No-op RxJava Action, reached through its single companion instance.
 */
package com.obbetra.bora.ui.live

import io.reactivex.functions.Action

class EmptyAction : Action {

	companion object {

		val instance =
			EmptyAction()
	}
	override fun run() {

	}
}
