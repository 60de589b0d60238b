package app.live.room

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.ui.live.FollowerFetcher

/**
 * The invite-followers dialog's state, kept in the live room's store: the room and the pages of
 * its invitable followers, and the APIs its rows call.
 */
class LiveInviteFollowerViewModel : ViewModel() {
    @JvmField val userApi: UserApi = ApiClient.createApi(UserApi::class.java)
    @JvmField val liveApi: LiveRoomApi = ApiClient.createApi(LiveRoomApi::class.java)
    @JvmField var roomId: Long = 0L
    lateinit var fetcher: FollowerFetcher
}
