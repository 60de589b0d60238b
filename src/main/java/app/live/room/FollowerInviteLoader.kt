/*
 * Loads pages of follower invite availability from the live room API for one fixed cursor.
 */
package app.live.room

import app.api.ApiClient as ApiService
import app.data.PagedListLoader
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo

class FollowerInviteLoader(private val cursor: Long) :
    PagedListLoader<String, FollowerInviteAvailabilityInfo>(null) {
    /**
     * The cursor stays the same for every page; only the page key changes between calls, and each
     * response is mapped with FollowerPageMapper.
     */
    override fun fetchPage(key: String?) =
        ApiService
            .createApi(LiveRoomApi::class.java)
            .listFollowerInviteAvailability(
                cursor,
                key
            )
            .map(FollowerPageMapper.INSTANCE)
}
