package com.obbetra.bora.ui.live

import app.api.ApiClient
import app.data.PagedListLoader
import app.data.ResultState
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo
import com.galtedor.bora.api.client.service.LiveRoomApi
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The room's invitable followers (LiveRoomApi invitable-followers), a page at a time; the first
 * page is asked for with a null cursor and the last one is marked by the server.
 */
class FollowerFetcher(private val roomId: Long) : PagedListLoader<String?, FollowerInviteAvailabilityInfo>(null) {

    override fun fetchPage(cursor: String?): Single<PagedListLoader.LoadResult<String?, FollowerInviteAvailabilityInfo>> =
        ApiClient.createApi(LiveRoomApi::class.java)
            .listFollowerInviteAvailability(roomId, cursor, null)
            .map { PagedListLoader.LoadResult(!it.last, it.cursor, it.followers) }

    fun observeItems(): Observable<List<FollowerInviteAvailabilityInfo>> = observeList()

    fun observeLoading(): Observable<ResultState> = observeState()
}
