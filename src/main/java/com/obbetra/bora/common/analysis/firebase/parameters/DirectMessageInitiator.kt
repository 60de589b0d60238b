package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Who started a direct-message room: the user who opened it (INVITER) or the one invited.
 */
enum class DirectMessageInitiator(override val value: String) : EventParameter<String> {
    INVITER("inviter"),
    INVITEE("invitee");

    override val key = "initiator"
}
