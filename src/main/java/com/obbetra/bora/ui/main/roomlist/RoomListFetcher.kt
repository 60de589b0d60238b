package com.obbetra.bora.ui.main.roomlist

import android.os.Parcelable
import androidx.annotation.StringRes
import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition
import com.galtedor.bora.api.client.model.LocalizedKeyword
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.galtedor.bora.api.client.service.RecommendApi
import com.obbetra.bora.R
import app.api.ApiClient
import app.data.PagedListLoader
import app.data.RemoteFlags
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize

/**
 * Pages live rooms for one tab; each page key is the cursor string from the previous page.
 */
class RoomListFetcher(
    private val fetcherType: FetcherType,
    initialIncludePrivateRoom: Boolean
) : PagedListLoader(null) {

    /**
     * Defaults to the Popular tab with initialIncludePrivateRoom true.
     */
    constructor() : this(FetcherType.Popular, true)

    enum class LiveType {
        All,
        Video,
        Radio
    }

    /**
     * Shared by the Popular, Recommendation, NewHost, MyCountry and Keyword queries. Keyword sends
     * a copy carrying its keywordId, so this instance never holds a keyword.
     */
    private var searchCondition = LiveRoomSimpleSearchCondition(
        liveType = null,
        includePrivateRoom = !initialIncludePrivateRoom
    )

    override fun fetchPage(key: Any?): Single<PageResult> {
        // Null requests the first page.
        val cursorId = key as String?
        val liveRoomApi = ApiClient.createApi(LiveRoomApi::class.java)
        val recommendApi = ApiClient.createApi(RecommendApi::class.java)
        // With the remote flag off, MyCountry yields one empty final page (hasNext false) without
        // any request.
        return if (fetcherType == FetcherType.MyCountry && !RemoteFlags.isMyCountryTabEnabled) {
            Single.just(PageResult(false, null, emptyList()))
        } else when (fetcherType) {
            FetcherType.Featured -> liveRoomApi.searchFeaturedLiveRooms(cursorId = cursorId)
            FetcherType.Following -> liveRoomApi.searchFollowingHostLiveRooms(cursorId = cursorId)
            FetcherType.Popular -> liveRoomApi.searchLiveRoomsByRegion(searchCondition, cursorId)
            FetcherType.Recommendation -> recommendApi.getLiveRoomRecommendation(
                searchCondition,
                cursorId
            )
            FetcherType.NewHost -> liveRoomApi.searchLiveRoomsByNewHost(searchCondition, cursorId)
            FetcherType.MyCountry -> liveRoomApi.searchLiveRoomsByCountry(searchCondition, cursorId)
            is FetcherType.Keyword -> liveRoomApi.searchLiveRoomsByRegion(
                searchCondition.copy(keywordId = fetcherType.keyword.keywordId),
                cursorId
            )
        }.map { PageResult(it.hasNext, it.cursor, it.rooms) }
    }

    /**
     * Parcelable so a type can travel in a Bundle.
     */
    sealed class FetcherType(
        @StringRes
        val titleResId: Int = 0,
        val includePrivateRooms: Boolean = true
    ) : Parcelable {
        @Parcelize
        object Featured : FetcherType(R.string.room_list_title_featured)

        @Parcelize
        object Following : FetcherType(R.string.room_list_title_following)

        @Parcelize
        object Popular : FetcherType(R.string.room_list_tab_popular)

        @Parcelize
        object Recommendation : FetcherType(R.string.room_list_tab_recommendation)

        @Parcelize
        object NewHost : FetcherType(R.string.room_list_tab_new_host)

        @Parcelize
        object MyCountry : FetcherType(R.string.room_list_tab_my_country)

        /**
         * Keyword passes no title, so its titleResId stays 0.
         */
        @Parcelize
        data class Keyword(val keyword: LocalizedKeyword) : FetcherType(includePrivateRooms = false)
    }
}
