package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * How a live room was joined from outside the room list, logged with the join event: a tap on a
 * push notification (or a link opened with the app) or an accepted live invitation.
 */
enum class JoinType(override val value: String) : EventParameter<String> {
    PUSH("push"),
    LIVE_INVITATION("live_invitation");

    override val key = "join_type"
}
