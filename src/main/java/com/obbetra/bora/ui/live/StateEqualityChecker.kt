/*
 * Treats two LiveRoomAudioState values as equal when audio manager mode, audio enabled, scoRequest
 * and volume control stream all match; other fields are ignored.
 */
package com.obbetra.bora.ui.live

import app.live.event.message.LiveRoomAudioState

class StateEqualityChecker : io.reactivex.functions.BiPredicate<Any, Any> {

	companion object {

		val instance =
			StateEqualityChecker()
	}

	/**
	 * Arguments that are not audio states make the casts throw ClassCastException.
	 */
	override fun test(previous: Any, current: Any): Boolean {
		previous as LiveRoomAudioState
		current as LiveRoomAudioState
		val audioModeEqual = previous.audioManagerMode == current.audioManagerMode
		val enabledEqual = previous.audioEnabled == current.audioEnabled
		val scoRequestEqual = previous.appState.scoRequest == current.appState.scoRequest
		val volumeStreamEqual = previous.volumeControlStream == current.volumeControlStream
		return audioModeEqual && enabledEqual && scoRequestEqual && volumeStreamEqual
	}
}
