package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Whether the joined live room was a video room or a radio (audio-only) room, logged with the
 * join event.
 */
enum class LiveJoinType(override val value: String) : EventParameter<String> {
    VIDEO("video"),
    RADIO("radio");

    override val key = "live_type"
}
