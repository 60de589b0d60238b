package app.live.event.message

/**
 * An entrance effect as the room's broker announced it (LiveRoomPresenter2.publishEntranceEffect):
 * which effect, and the entering user's name, profile decoration and profile image.
 */
class EntranceEffectQueueInfo(
    @JvmField val entranceEffectId: Long,
    @JvmField val displayName: String,
    @JvmField val profileDecorationUrl: String?,
    @JvmField val profileImageUrl: String?
)
