package app.live.room

import app.api.ApiService
import app.data.PagedListLoader
import com.galtedor.bora.api.client.service.LiveRoomApi

/**
 * Paging starts from a null key, and every request sends the same cursor with the current page
 * key.
 */
class FollowerInviteLoader(private val cursor: Long) :
    PagedListLoader<String>(initPage = null) {
    override fun fetchPage(key: String?) =
        ApiService
            .createApi(LiveRoomApi::class.java)
            .listFollowerInviteAvailability(
                cursor,
                key
            )
            .map(FollowerPageMapper)
}
