package com.obbetra.bora.ui.live

/**
 * The room answered that the participant is no longer in it (a dismissal of someone who already
 * left). LiveRoomFragment.banUser treats it as a completed dismissal.
 */
class NotParticipantException(message: String? = null) : Exception(message)
