/*
 * Loads pages of live rooms for one list kind, keyed by a string cursor. fetchPage chooses a
 * LiveRoomApi or RecommendApi call from fetcherType. Every choice except Featured and Following
 * sends the shared searchCondition. Each response's next cursor becomes both the next key and the
 * has-more flag. FetcherType names the list kind and can be placed in a Parcel. Its six objects
 * come back as the same singletons, and Keyword comes back with its keyword.
 */
package com.obbetra.bora.ui.main.roomlist

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition
import com.galtedor.bora.api.client.model.LocalizedKeyword
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.galtedor.bora.api.client.service.RecommendApi
import com.obbetra.bora.R
import app.api.ApiClient
import app.data.PagedListLoader
import app.data.PagedListLoader.LoadResult as PageResult
import app.data.RemoteFlags
import io.reactivex.Single

class RoomListFetcher(
    val fetcherType: FetcherType,
    initialIncludePrivateRoom: Boolean
) : PagedListLoader<String, LiveRoomInfo>(null) {

    /**
     * The no-argument form gives the Popular list with private rooms included.
     */
    constructor() : this(FetcherType.Popular, true)

    enum class LiveType {
        All,
        Video,
        Radio
    }

    /**
     * ignorePrivate is the inverse of the constructor flag, so true there means private rooms are
     * not filtered out. Being a var, the condition can be swapped for a new one, and later pages
     * then use it.
     */
    var searchCondition = LiveRoomSimpleSearchCondition(
        video = null,
        ignorePrivate = !initialIncludePrivateRoom
    )

    override fun fetchPage(key: String?): Single<PageResult<String, LiveRoomInfo>> {
        val cursorId = key
        val liveRoomApi = ApiClient.createApi(LiveRoomApi::class.java)
        val recommendApi = ApiClient.createApi(RecommendApi::class.java)
        // When the MyCountry tab is switched off remotely, no request is made: the result is an
        // empty page with no next key, so paging stops at once.
        return if (fetcherType == FetcherType.MyCountry && !RemoteFlags.INSTANCE.isMyCountryTabEnabled) {
            Single.just(PageResult(false, null, emptyList()))
        } else when (fetcherType) {
            FetcherType.Featured -> liveRoomApi.searchFeaturedLiveRooms(cursor = cursorId)
            FetcherType.Following -> liveRoomApi.searchFollowingHostLiveRooms(cursor = cursorId)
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
        }.map { PageResult(it.cursor.next != null, it.cursor.next, it.rooms) }
    }

    /**
     * titleResId defaults to 0, which only Keyword keeps. allowImplicitRefresh is false only for
     * Keyword.
     */
    sealed class FetcherType(
        @StringRes
        val titleResId: Int = 0,
        val allowImplicitRefresh: Boolean = true
    ) : Parcelable {
        // A type travels as its class name (Keyword with its keyword); CREATOR gives back the same object.
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(javaClass.name)
            // Only Keyword writes a second value, and createFromParcel reads it back in the same
            // order.
            if (this is Keyword) dest.writeSerializable(keyword)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FetcherType> {
                override fun createFromParcel(source: Parcel): FetcherType {
                    val name = source.readString()
                    // The keyword must come back as a LocalizedKeyword or the cast throws. A name
                    // matching no listed object makes first throw NoSuchElementException.
                    return if (name == Keyword::class.java.name) Keyword(source.readSerializable() as LocalizedKeyword)
                    else listOf(Featured, Following, Popular, Recommendation, NewHost, MyCountry).first { it.javaClass.name == name }
                }

                override fun newArray(size: Int) = arrayOfNulls<FetcherType>(size)
            }
        }

        object Featured : FetcherType(R.string.room_list_title_featured)

        object Following : FetcherType(R.string.room_list_title_following)

        object Popular : FetcherType(R.string.room_list_tab_popular)

        object Recommendation : FetcherType(R.string.room_list_tab_recommendation)

        object NewHost : FetcherType(R.string.room_list_tab_new_host)

        object MyCountry : FetcherType(R.string.room_list_tab_my_country)

        /**
         * As a data class, two Keyword types with equal keywords compare equal.
         */
        data class Keyword(val keyword: LocalizedKeyword) : FetcherType(allowImplicitRefresh = false)
    }
}
