/*
 * Handles the result of entering a live room: it marks the room as entered in the repository
 * cache, logs a join event chosen by the entry source, and tracks a viewer start. The event and
 * its extra parameters are picked together in one when over EnterFrom.
 */
package app.live.room

import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.analytics.live.AnalyticsEvent.LiveViewerStart
import app.util.isJoiningVideoRoom
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter
import com.obbetra.bora.common.analysis.firebase.parameters.Keyword
import com.obbetra.bora.common.analysis.firebase.parameters.LiveJoinType
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import app.live.room.LiveRoomRepository2 as LiveRoomRepository
import com.obbetra.bora.ui.main.EnterFrom
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher.FetcherType
import io.reactivex.functions.Consumer

class RoomJoinConsumer(private val roomId: Long, private val enterFrom: EnterFrom) : Consumer<Any?> {
    override fun accept(data: Any?) {
        // The emitted value must be an EnterRoomInfo; the cast throws otherwise.
        val info = data as EnterRoomInfo
        val room = info.roomInfo
        // The cache entry for this roomId is set to true before any logging.
        LiveRoomRepository.enteredRoomCache.put(roomId, true)

        val params = mutableListOf<EventParameter<*>>()
        // Announcement entries are not logged as a join event.
        val event = when (enterFrom) {
            is EnterFrom.Announcement -> null

            is EnterFrom.RoomList -> when (val fetcherType = enterFrom.fetcherType) {
                FetcherType.Popular -> AnalyticsEvent.LIVE_JOIN_POPULAR
                FetcherType.Following -> AnalyticsEvent.LIVE_JOIN_FOLLOWING
                FetcherType.Featured -> AnalyticsEvent.LIVE_JOIN_FEATURED
                FetcherType.NewHost -> AnalyticsEvent.LIVE_JOIN_NEW
                FetcherType.Recommendation -> AnalyticsEvent.LIVE_JOIN_RECOMMEND
                FetcherType.MyCountry -> AnalyticsEvent.LIVE_JOIN_COUNTRY
                is FetcherType.Keyword -> {
                    // For keyword entries the keyword id goes in first, so the logged order is
                    // keyword, room id, then join type.
                    params += Keyword(fetcherType.keyword.keywordId)
                    AnalyticsEvent.LIVE_JOIN_KEYWORD
                }
            }

            is EnterFrom.Push -> {
                // A push entry adds its own joinType only when it is non-null.
                enterFrom.joinType?.let { params += it }
                AnalyticsEvent.LIVE_JOIN_DIRECT
            }
        }
        // Announcement entries leave event null and skip logging, but still get the cache entry
        // and the viewer start.
        if (event != null) {
            params += RoomId(room.roomId)
            // The value is compared with true, so null counts as radio.
            params += if (room.isJoiningVideoRoom == true) {
                LiveJoinType.VIDEO
            } else {
                LiveJoinType.RADIO
            }
            // For example, a Popular video entry logs LIVE_JOIN_POPULAR with RoomId and VIDEO.
            EventLogger.logEvent(
                event,
                *params.toTypedArray()
            )
        }
        LiveViewerStart(info).track()
    }
}
