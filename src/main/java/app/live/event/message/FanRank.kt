package app.live.event.message

import androidx.annotation.DrawableRes
import com.obbetra.bora.R

/**
 * A participant's place among the host's top fans (the room's hostTopFanHakunaIds, in order):
 * the first three wear a badge, everyone else is OTHERS.
 */
enum class FanRank(@JvmField @DrawableRes val badgeResId: Int) {
    FIRST(R.drawable.ic_fan_rank_1),
    SECOND(R.drawable.ic_fan_rank_2),
    THIRD(R.drawable.ic_fan_rank_3),
    OTHERS(0)
}
