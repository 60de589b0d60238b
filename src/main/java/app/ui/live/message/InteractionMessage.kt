/*
 * Builds two-party chat rows by forwarding each call, with its arguments unchanged and in order,
 * to the method of the same name on ParticipantDisplay.factory; the object adds no logic of its
 * own. The three builders differ only in where the two names come from.
 */
package app.ui.live.message

import androidx.annotation.StringRes
import app.live.event.message.ParticipantDisplay
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo

/**
 * Chat rows from the room about two participants (a dismissal, a follow, a free star): the rows
 * are ParticipantDisplay's, built by its factory. [templateResId]'s ^1 and ^2 are the two names.
 */
object InteractionMessage {

    @JvmStatic
    fun createFromParticipants(
        @StringRes templateResId: Int,
        hostTopFanHakunaIds: List<String>,
        participant1: LiveRoomParticipantInfo,
        participant2: LiveRoomParticipantInfo
    ): ParticipantDisplay =
        ParticipantDisplay.factory.createFromParticipants(templateResId, hostTopFanHakunaIds, participant1, participant2)

    /**
     * The participant ids come as separate strings in the same order as the users: participantId1
     * goes with user1 and participantId2 with user2.
     */
    @JvmStatic
    fun createFromUsers(
        @StringRes templateResId: Int,
        hostTopFanHakunaIds: List<String>,
        user1: SimpleUserInfo,
        user2: SimpleUserInfo,
        participantId1: String,
        participantId2: String
    ): ParticipantDisplay =
        ParticipantDisplay.factory.createFromUsers(
            templateResId, hostTopFanHakunaIds, user1, user2, participantId1, participantId2
        )

    /**
     * The plain user with its id comes first and the room participant second.
     */
    @JvmStatic
    fun createMixed(
        @StringRes templateResId: Int,
        hostTopFanHakunaIds: List<String>,
        user1: SimpleUserInfo,
        participantId1: String,
        participant2: LiveRoomParticipantInfo
    ): ParticipantDisplay =
        ParticipantDisplay.factory.createMixed(templateResId, hostTopFanHakunaIds, user1, participantId1, participant2)
}
