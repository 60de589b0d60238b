/*
 * Builds Amplitude analytics events for live rooms, chat, gifts, play items and diamond and
 * premium purchases, and sends them. Each subclass of the sealed AnalyticsEvent fills the shared
 * properties JSON object in its init block, so an event is complete once constructed and callers
 * only need to call track(). Most live-room events start with addHostProperties and then derive
 * live_join_path and room_category from how the room was entered. Subclasses that hold an Identify
 * override track() to send a per-user counter increment right after the event. Several values are
 * coarsened before sending: host age into five-year bands, follower counts into steps of 50 or 5,
 * and durations into steps of five minutes.
 */
package app.analytics.live

import app.extensions.isVideo

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify

import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.SimplePremiumInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator
import com.obbetra.bora.common.analysis.firebase.parameters.Target
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.obbetra.bora.ui.main.EnterFrom
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher
import com.obbetra.bora.ui.store.model.PremiumProductPriceInfo
import com.obbetra.bora.ui.store.model.StoreProductInfo

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Root of every event; eventType is the fixed event name each subclass passes up and that track()
 * hands to Amplitude's logEvent together with properties.
 */
sealed class AnalyticsEvent(
    val eventType: String
) {

    companion object {
    }

    /**
     * Logs eventType with the properties as they stand when called, so every put must happen
     * before this. Subclass constructors finish all their puts, so a freshly built event can be
     * tracked at once. Each call logs another event, so calling it twice on one instance records
     * the event twice.
     */
    open fun track() {
        Amplitude.getInstance().logEvent(eventType, properties)
    }

    /**
     * Created while the base class is being constructed, which runs before any subclass init
     * block, so subclass init blocks and addHostProperties can put into it safely. Protected, so
     * only subclasses write to it; a put with a key that is already present replaces the earlier
     * value.
     */
    protected val properties = JSONObject()

    /**
     * Adds seven host keys taken from hostUserInfo: gender, exact age, age band, partner flag,
     * rounded follower and following counts and team membership. Every live-room event calls it
     * first in its init block, so these keys come with all of them. The two counts are sent as
     * strings, while age and the flags keep their own types.
     */
    fun addHostProperties(
        hostUserInfo: UserInfo
    ) {
        // Gender is lowercased with Locale.US, so the value does not change with the device's
        // language setting.
        properties
            .put("host_gender", hostUserInfo.gender.lowercase(Locale.US))
            .put("host_age", hostUserInfo.age)
            .put(
                "host_age_group",
                when {
                    // The branches are tested top to bottom, so the first upper bound the age is
                    // below picks the band. For example, age 27 fails < 20 and < 25 but passes <
                    // 30, giving "25~29". Age 50 and above falls to "50~", and any age under 20,
                    // including one below 14, gives "14~19".
                    hostUserInfo.age < 20 -> {
                        "14~19"
                    }
                    hostUserInfo.age < 25 -> {
                        "20~24"
                    }
                    hostUserInfo.age < 30 -> {
                        "25~29"
                    }
                    hostUserInfo.age < 35 -> {
                        "30~34"
                    }
                    hostUserInfo.age < 40 -> {
                        "35~39"
                    }
                    hostUserInfo.age < 45 -> {
                        "40~44"
                    }
                    hostUserInfo.age < 50 -> {
                        "45~49"
                    }
                    else -> {
                        "50~"
                    }
                }
            )
            .put("partner_host", (hostUserInfo.partnerHostInfo != null))
            // counts are rounded up to a multiple of 50 / 5
            .put("host_follower_count", ((hostUserInfo.followersCount + 50 - 1) / 50 * 50).toString())
            .put("host_following_count", ((hostUserInfo.followingCount + 5 - 1) / 5 * 5).toString())
            .put("host_team_joined", (hostUserInfo.team != null))
    }

    /**
     * Sent after a diamond purchase succeeds; it records the entry point, the product and a price
     * computed from the diamond count, and bumps the buyer's total_buy_count.
     */
    class DiamondPurchaseSuccess(
        purchaseEntrance: PurchaseEntrance,
        productInfo: StoreProductInfo
    ) : AnalyticsEvent("dia_purchase_success") {

        /**
         * Per-user property changes, sent separately from the event itself by the overridden
         * track().
         */
        private val peopleProps = Identify()

        init {
            // Identify.add increments the user property by the given amount instead of setting it,
            // so each tracked purchase raises total_buy_count by 1.
            peopleProps.add("total_buy_count", 1)
            properties.put("open_path", purchaseEntrance.value)

            // The price is the diamond count multiplied by 0.018 as a Double, with no currency
            // rounding. For example, 500 diamonds gives 9.0 and 1000 gives 18.0.
            val price: Double = (productInfo.apiResponse.diamonds.toDouble()) * 0.018

            // The backslash stops Kotlin from reading "$revenue" and "$quantity" as string
            // templates, so the keys keep their leading dollar sign. The same price goes under
            // both "$revenue" and "price", and quantity is always 1.
            properties.put("\$revenue", price)
                .put("price", price)
                .put("\$quantity", 1)
                .put("diamonds", productInfo.apiResponse.diamonds)
                .put("product_id", productInfo.apiResponse.productId)

        }

        /**
         * Logs the event through the base track() first, then sends the counter increment, so the
         * user property update follows the event.
         */
        override fun track() {
            super.track()
            Amplitude.getInstance().identify(peopleProps)
        }
    }

    /**
     * Sent when a host starts a live room; it bumps total_host_count and records host data, room
     * id and room type.
     */
    class LiveHostStart(
        enterRoomInfo: EnterRoomInfo
    ) : AnalyticsEvent("live_host_start") {

        private val peopleProps = Identify()

        init {
            peopleProps.add("total_host_count", 1)
            addHostProperties(enterRoomInfo.hostUserInfo)

            // room_category here is always "keyword", whatever way the room was entered. room_type
            // is "video" only when isVideo() returns true; false or null both give "radio".
            properties.put("room_category", "keyword")
                .put("room_id", enterRoomInfo.roomInfo.roomId)
                .put(
                    "room_type",
                    if (enterRoomInfo.roomInfo.isVideo() == true) {
                        "video"
                    } else {
                        "radio"
                    }
                )
        }

        override fun track() {
            super.track()
            Amplitude.getInstance().identify(peopleProps)
        }
    }

    /**
     * Sent when a host's live room ends. It has no Identify, so tracking uses the base track()
     * alone.
     */
    class LiveHostEnd(
        enterRoomInfo: EnterRoomInfo
    ) : AnalyticsEvent("live_host_end") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            // The duration is toMinutes of elapsedMillis, which drops partial minutes, then
            // rounded up. Traced: 40,000 ms gives 0 minutes and so 0; 90,000 ms gives 1 minute,
            // then (1 + 4) / 5 * 5 = 5; 12 minutes gives 16 / 5 * 5 = 15; 10 minutes stays 10.
            properties.put("room_category", "keyword")
                .put("room_id", enterRoomInfo.roomInfo.roomId)
                .put(
                    "duration",
                    // whole minutes, rounded up to a multiple of 5
                    TimeUnit.MILLISECONDS.toMinutes(enterRoomInfo.elapsedMillis).let { minutes ->
                        if (minutes < 1L) 0L else (minutes + 4) / 5 * 5
                    }
                )
        }
    }

    /**
     * Sent when a viewer enters a room; it bumps total_viewer_count and records how the room was
     * reached, its category, id and type.
     */
    class LiveViewerStart(
        enterRoomInfo: EnterRoomInfo
    ) : AnalyticsEvent("live_viewer_start") {

        private val peopleProps = Identify()

        init {
            peopleProps.add("total_viewer_count", 1)
            addHostProperties(enterRoomInfo.hostUserInfo)

            // Push entries give "push". Room-list entries give "featured" for the Featured list,
            // "follow" for Following and "normal" for any other list. Any other entry path also
            // gives "normal".
            properties
                .put(
                    "live_join_path",
                    when (enterRoomInfo.enterFrom) {
                        is EnterFrom.Push -> {
                            "push"
                        }
                        is EnterFrom.RoomList -> {
                            // The explicit cast repeats the is-check of the enclosing branch, so
                            // it only runs when enterFrom is a RoomList.
                            when ((enterRoomInfo.enterFrom as EnterFrom.RoomList).fetcherType) {
                                RoomListFetcher.FetcherType.Featured -> {
                                    "featured"
                                }
                                RoomListFetcher.FetcherType.Following -> {
                                    "follow"
                                }
                                else -> {
                                    "normal"
                                }
                            }
                        }
                        else -> {
                            "normal"
                        }
                    }
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // This mapping runs only when isHost is exactly false, so true or null
                            // both give "unknown". It also gives "unknown" when the entry was not
                            // from a room list or fetcherType is null. Keyword is matched with
                            // `is`, while the other fetcher types are compared by equality. For
                            // example, a viewer who came from the Popular list gets "popular".
                            when (it) {
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("room_id", enterRoomInfo.roomInfo.roomId)
                .put(
                    "room_type",
                    if (enterRoomInfo.roomInfo.isVideo() == true) {
                        "video"
                    } else {
                        "radio"
                    }
                )
        }

        /**
         * As in the other events with an Identify, the event is logged before the viewer counter
         * increment is sent.
         */
        override fun track() {
            super.track()
            Amplitude.getInstance().identify(peopleProps)
        }
    }

    /**
     * Sent when a viewer leaves a room. It carries the same join path and category rules as
     * LiveViewerStart plus a rounded duration, but no room_type and no Identify counter.
     */
    class LiveViewerEnd(
        enterRoomInfo: EnterRoomInfo
    ) : AnalyticsEvent("live_viewer_end") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "live_join_path",
                    when (enterRoomInfo.enterFrom) {
                        is EnterFrom.Push -> {
                            "push"
                        }
                        is EnterFrom.RoomList -> {
                            // This uses the same entry-path mapping as LiveViewerStart, so both
                            // ends of a viewing session report the same live_join_path.
                            when ((enterRoomInfo.enterFrom as EnterFrom.RoomList).fetcherType) {
                                RoomListFetcher.FetcherType.Featured -> {
                                    "featured"
                                }
                                RoomListFetcher.FetcherType.Following -> {
                                    "follow"
                                }
                                else -> {
                                    "normal"
                                }
                            }
                        }
                        else -> {
                            "normal"
                        }
                    }
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // Same category rule as the start event: it applies only to non-hosts
                            // entering from a room list, and everything else is "unknown".
                            when (it) {
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put(
                    "duration",
                    // whole minutes, rounded up to a multiple of 5
                    TimeUnit.MILLISECONDS.toMinutes(enterRoomInfo.elapsedMillis).let { minutes ->
                        if (minutes < 1L) 0L else (minutes + 4) / 5 * 5
                    }
                )
                .put("room_id", enterRoomInfo.roomInfo.roomId)

        }
    }

    /**
     * Sent when a user starts taking part as a guest; it bumps total_guest_count and records entry
     * path, category, room id and room type like the viewer start event.
     */
    class LiveGuestStart(
        enterRoomInfo: EnterRoomInfo,
    ) : AnalyticsEvent("live_guest_start") {

        private val peopleProps = Identify()

        init {
            peopleProps.add("total_guest_count", 1)
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties.put(
                "live_join_path",
                when (enterRoomInfo.enterFrom) {
                    is EnterFrom.Push -> {
                        "push"
                    }
                    is EnterFrom.RoomList -> {
                        // Featured and Following lists are singled out here; every other list and
                        // every non-push, non-list entry reports "normal".
                        when ((enterRoomInfo.enterFrom as EnterFrom.RoomList).fetcherType) {
                            RoomListFetcher.FetcherType.Featured -> {
                                "featured"
                            }
                            RoomListFetcher.FetcherType.Following -> {
                                "follow"
                            }
                            else -> {
                                "normal"
                            }
                        }
                    }
                    else -> {
                        "normal"
                    }
                }
            )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // Keyword is checked last here, unlike in the viewer events, but it
                            // still maps to "keyword" and unmatched types still give "unknown".
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("room_id", enterRoomInfo.roomInfo.roomId)
                .put(
                    "room_type",
                    if (enterRoomInfo.roomInfo.isVideo() == true) {
                        "video"
                    } else {
                        "radio"
                    }
                )
        }

        /**
         * This logs the guest event and then sends the total_guest_count increment.
         */
        override fun track() {
            super.track()
            Amplitude.getInstance().identify(peopleProps)
        }
    }

    /**
     * Sent when a guest session ends. Unlike LiveHostEnd and LiveViewerEnd, the duration comes
     * from the elapsedMillis argument rather than from enterRoomInfo, so the caller measures the
     * guest time.
     */
    class LiveGuestEnd(
        enterRoomInfo: EnterRoomInfo,
        elapsedMillis: Long
    ) : AnalyticsEvent("live_guest_end") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "live_join_path",
                    when (enterRoomInfo.enterFrom) {
                        is EnterFrom.Push -> {
                            "push"
                        }
                        is EnterFrom.RoomList -> {
                            // This is the entry-path mapping shared with the guest start event, so
                            // the start and end events of a guest session match.
                            when ((enterRoomInfo.enterFrom as EnterFrom.RoomList).fetcherType) {
                                RoomListFetcher.FetcherType.Featured -> {
                                    "featured"
                                }
                                RoomListFetcher.FetcherType.Following -> {
                                    "follow"
                                }
                                else -> {
                                    "normal"
                                }
                            }
                        }
                        else -> {
                            "normal"
                        }
                    }
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // Category is derived only for non-host room-list entries; a host or a
                            // push entry reports "unknown".
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put(
                    "duration",
                    // whole minutes, rounded up to a multiple of 5
                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis).let { minutes ->
                        if (minutes < 1L) 0L else (minutes + 4) / 5 * 5
                    }
                )
                .put("room_id", enterRoomInfo.roomInfo.roomId)

        }
    }

    /**
     * Sent when a chat message is sent in a room. It records who initiated the send, the room
     * category and the room id, but no join path, room type or duration.
     */
    class ChatSend(
        enterRoomInfo: EnterRoomInfo,
        initiator: Initiator
    ) : AnalyticsEvent("live_chat_send") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "initiator", initiator.value
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // For example, a non-host who entered from the NewHost list gets
                            // "new", and a host always gets "unknown".
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("room_id", enterRoomInfo.roomInfo.roomId)
        }
    }


    /**
     * Sent after a gift is sent successfully. It records the initiator, the category, the
     * recipient id and kind, the gift's expIncrement under "stars", and the room and item ids.
     */
    class GiftSendSuccess(
        enterRoomInfo: EnterRoomInfo,
        initiator: Initiator,
        target: Target,
        targetHakunaId: String,
        gift: GiftProductInfo
    ) : AnalyticsEvent("live_gift_send_success") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "initiator", initiator.value
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // The same category rules apply as for chat: a value is given only for
                            // non-hosts entering from a room list, and "unknown" otherwise.
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("target_hakuna_id", targetHakunaId)
                .put("target", target.value)
                .put("stars", gift.expIncrement)
                .put("room_id", enterRoomInfo.roomInfo.roomId)
                .put("item_id", gift.itemId)
        }
    }

    /**
     * Sent after a premium purchase succeeds; it records the entry point, the product type,
     * whether the purchase renews or is new, and a fixed price per premium type, and bumps
     * total_buy_count.
     */
    class PremiumPurchaseSuccess(
        storeEntrance: StoreEntrance,
        premium: SimplePremiumInfo,
        priceInfo: PremiumProductPriceInfo
    ) : AnalyticsEvent("premium_purchase_success") {

        private val peopleProps = Identify()

        init {
            peopleProps.add("total_buy_count", 1)
            // The price depends only on premium.type: "LITE" is 9.0 and "STANDARD" is 99.0. Any
            // other type, including a different spelling or letter case, gives 0.0, which is then
            // sent as both revenue and price.
            val price = when (premium.type) {
                "LITE" -> 9.0
                "STANDARD" -> 99.0
                else -> 0.0
            }

            // product_type is the price info's type lowercased with Locale.US. The action type
            // maps the temporarily inactive status to "renew" and the confirmed inactive status to
            // "new"; any other status takes the else branch.
            properties
                .put("open_path", storeEntrance.value)
                .put(
                    "product_type",
                    priceInfo.type.lowercase(Locale.US)
                )
                .put(
                    "action_type", when (premium.status) {
                        "PREMIUM_STATUS_TEMPORARILY_INACTIVE" -> {
                            "renew"
                        }
                        "PREMIUM_STATUS_CONFIRMED_INACTIVE" -> {
                            "new"
                        }
                        else -> {
                            ""
                        }
                    }
                )
                .put("\$revenue", price)
                .put("price", price)
                .put("\$quantity", 1)
        }

        /**
         * As with diamond purchases, the event is logged first and total_buy_count is incremented
         * after it.
         */
        override fun track() {
            super.track()
            Amplitude.getInstance().identify(peopleProps)
        }
    }

    /**
     * Sent when a play item is created in a room. It records category, fee, lowercased item type
     * and room id, with no initiator.
     */
    class PlayItemCreate(
        enterRoomInfo: EnterRoomInfo,
        playItemType: String,
        fee: Long?
    ) : AnalyticsEvent("play_item_create") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // The category comes from the room-list fetcher only for non-hosts;
                            // hosts and non-list entries get "unknown".
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("fee", fee ?: 0L)
                .put("play_item_type", playItemType.lowercase(Locale.US))
                .put("room_id", enterRoomInfo.roomInfo.roomId)
        }
    }

    /**
     * Sent when a play item is executed. It has the same keys as PlayItemCreate plus the
     * initiator.
     */
    class PlayItemExecute(
        enterRoomInfo: EnterRoomInfo,
        initiator: Initiator,
        playItemType: String,
        fee: Long?
    ) : AnalyticsEvent("play_item_execute") {

        init {
            addHostProperties(enterRoomInfo.hostUserInfo)

            properties
                .put(
                    "initiator", initiator.value
                )
                .put(
                    "room_category",
                    if (enterRoomInfo.isHost == false) {
                        (enterRoomInfo.enterFrom as? EnterFrom.RoomList)?.fetcherType?.let {
                            // The category rule matches the other live events; for example, a
                            // non-host from the MyCountry list gets "country".
                            when (it) {
                                RoomListFetcher.FetcherType.Popular -> {
                                    "popular"
                                }
                                RoomListFetcher.FetcherType.Recommendation -> {
                                    "recommend"
                                }
                                RoomListFetcher.FetcherType.NewHost -> {
                                    "new"
                                }
                                RoomListFetcher.FetcherType.MyCountry -> {
                                    "country"
                                }
                                is RoomListFetcher.FetcherType.Keyword -> {
                                    "keyword"
                                }
                                else -> {
                                    "unknown"
                                }
                            }
                        } ?: "unknown"
                    } else {
                        "unknown"
                    }
                )
                .put("fee", fee ?: 0L)
                .put("play_item_type", playItemType.lowercase(Locale.US))
                .put("room_id", enterRoomInfo.roomInfo.roomId)
        }
    }
}

// The tracked events under the names Kotlin callers import them by.
typealias LiveViewerStart = AnalyticsEvent.LiveViewerStart
/**
 * Like the alias above, this lets Kotlin callers name the nested event class directly; the event
 * classes without an alias are reached as AnalyticsEvent members.
 */
typealias LiveGuestStart = AnalyticsEvent.LiveGuestStart
typealias LiveGuestEnd = AnalyticsEvent.LiveGuestEnd
typealias PlayItemCreate = AnalyticsEvent.PlayItemCreate
