/*
 * Maps a participant to a display string. The two companion mappers differ only in kind, and every
 * kind yields displayName.
 */
package com.obbetra.bora.ui.live

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo

class ParticipantNameMapper(
		val kind: Int
) : Function1<LiveRoomParticipantInfo, String> {

	companion object {
		val displayNameMapper = ParticipantNameMapper(0)
		val displayNameMapperAlt = ParticipantNameMapper(1)
	}

	override fun invoke(it: LiveRoomParticipantInfo): String = when (kind) {
		0 -> {
			it.displayName
		}
		else -> {
			it.displayName
		}
	}
}
