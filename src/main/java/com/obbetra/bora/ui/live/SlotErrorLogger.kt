/*
 * Logs Throwables with Timber, formatted by kind. Kind 0 adds an observeSlotStatusInfo message,
 * kind 1 tags the log audio, and every other kind logs plainly.
 */
package com.obbetra.bora.ui.live

import io.reactivex.functions.Consumer

class SlotErrorLogger(
		private val kind: Int
) : Consumer<Any> {

	/**
	 * Kinds 2 to 4 share the else branch, so they log identically.
	 */
	companion object {
		val slotStatusHandler = SlotErrorLogger(0)
		val audioErrorHandler = SlotErrorLogger(1)
		val slotErrorHandler = SlotErrorLogger(2)
		val participantErrorHandler = SlotErrorLogger(3)
		val pollErrorHandler = SlotErrorLogger(4)
	}

	override fun accept(p1: Any) {
		when (kind) {
			0 -> {
				p1 as Throwable
				val message = "observeSlotStatusInfo error $p1"
				timber.log.Timber.e(p1, message)
			}
			1 -> {
				p1 as Throwable
				timber.log.Timber.tag("audio").e(p1)
			}
			else -> {
				p1 as Throwable
				timber.log.Timber.e(p1)
			}
		}
	}
}
