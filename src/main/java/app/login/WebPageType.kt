package app.login

import androidx.annotation.StringRes
import com.obbetra.bora.R
import java.util.Locale

/**
 * The app's web pages: each has its title and its path on the web host (system property
 * "bora.web.url", by default https://webview.example). urlBuilder() starts a fresh URL for the
 * page with the locale query; callers add their own paths and queries.
 */
enum class WebPageType(@StringRes @JvmField val titleRes: Int, val path: String) {
    STAR_WALLET(R.string.web_title_star_wallet, "/wallet"),
    ITEM_STORE(R.string.web_title_item_store, "/item-store"),
    DIAMOND_STORE(R.string.web_title_diamond_store, "/diamond-store"),
    INVENTORY(R.string.web_title_inventory, "/inventory"),
    GIFT_BOX(R.string.web_title_gift_box, "/gift-box"),
    LEVEL_STATUS(R.string.web_title_level_status, "/level"),
    LEVEL_BENEFIT(R.string.web_title_level_benefit, "/level/benefit"),
    FAN_BOARD(R.string.web_title_fan_board, "/fan-board"),
    FAN_BOARD_POST(R.string.web_title_fan_board_post, "/fan-board/post"),
    RANKING(R.string.web_title_ranking, "/ranking"),
    FAN_RANKING(R.string.web_title_fan_ranking, "/fan-ranking"),
    PREMIUM(R.string.web_title_premium, "/premium"),
    PREMIUM_DETAIL(R.string.web_title_premium_detail, "/premium/detail"),
    PREMIUM_HISTORY(R.string.web_title_premium_history, "/premium/history"),
    PP(R.string.web_title_pp, "/privacy-policy"),
    TOS(R.string.web_title_tos, "/terms-of-service"),
    OPEN_SOURCE_LICENSE(R.string.web_title_open_source_license, "/open-source-licenses"),
    HELP_CENTER(R.string.web_title_help_center, "/help"),
    GUIDELINE(R.string.web_title_guideline, "/guideline"),
    REFERRAL_SHARE(R.string.web_title_referral_share, "/referral/share"),
    REFERRAL_REDEEM(R.string.web_title_referral_redeem, "/referral/redeem"),
    DM_ROOM(R.string.web_title_dm_room, "/dm/room"),
    DM_NEW_MESSAGE(R.string.web_title_dm_new_message, "/dm/new"),
    DM_LIST(R.string.web_title_dm_list, "/dm");

    // The page's URL with the default queries; toString() gives the full address.
    val url: UrlBuilder
        get() = urlBuilder()

    fun urlBuilder(): UrlBuilder = UrlBuilder(baseUrl() + path, null, Locale.getDefault(), 0)

    companion object {
        @JvmStatic
        fun baseUrl(): String = System.getProperty("bora.web.url", "https://webview.example")
    }
}
