package app.live.event.message

import androidx.annotation.StringRes
import com.galtedor.bora.api.client.model.SimpleUserInfo

/**
 * A chat row about a play item (dice, roulette, poll): the item's small icon, the player and a
 * message. PLAYER_NAME shows the player's name before the message; TEMPLATE puts the message into
 * templateResId; TEMPLATE_WITH_PLAYER_NAME puts the player's name and the message into it.
 * hostFanIndex is the player's place among the host's top fans (-1 when none); makeClickable lets
 * a tap on the name open the player's profile.
 */
data class PlayItemMessageInfo(
    val labelType: LabelType,
    val iconImageUrl: String,
    val playerSimpleUserInfo: SimpleUserInfo,
    val playerParticipantId: String?,
    val hostFanIndex: Int,
    val message: String,
    @StringRes val templateResId: Int = 0,
    val makeClickable: Boolean = true
) : ChatItem {

    enum class LabelType {
        PLAYER_NAME,
        TEMPLATE,
        TEMPLATE_WITH_PLAYER_NAME
    }
}
