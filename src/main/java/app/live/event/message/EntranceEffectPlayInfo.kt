package app.live.event.message

import com.galtedor.bora.api.client.model.EntranceEffectInfo

/**
 * One entrance effect to play (EntranceEffectCombiner): the entering user from the queue info and,
 * when the effect is known, its animation and the moment (ms into it) the profile row appears.
 * An unknown effect has no animation and shows the row at once.
 */
class EntranceEffectPlayInfo(queueInfo: EntranceEffectQueueInfo, effectInfo: EntranceEffectInfo?) {
    @JvmField val displayName: String = queueInfo.displayName
    @JvmField val profileDecorationUrl: String? = queueInfo.profileDecorationUrl
    @JvmField val profileImageUrl: String? = queueInfo.profileImageUrl
    @JvmField val effectImageUrl: String? = effectInfo?.effectImageUrl
    @JvmField val profileImageStartedAt: Long = effectInfo?.profileImageStartedAt ?: 0L
}
