/*
 * Catalogue of analytics events; each constant holds in value the exact event name that
 * EventLogger passes to FirebaseAnalytics.logEvent. EventLogger sends only value, never the
 * constant name. Renaming a constant therefore leaves the reported name unchanged, while editing a
 * value string reports under a new event name.
 */
package app.core.common.base.analytics.firebase;

public enum AnalyticsEvent {

    /**
     * The three DEV_EXIT values keep camel-case segments (exitButton, roomEndMessage) and are sent
     * with that casing; they are the only mixed-case names in this enum.
     */
    DEV_EXIT_HOST_EXITBUTTON("dev_exit_host_exitButton"),
    DEV_EXIT_HOST_ROOMENDMESSAGE("dev_exit_host_roomEndMessage"),
    DEV_EXIT_HOST_OTHER("dev_exit_host_other"),
    LAUNCH_PUSH("launch_push"),
    LAUNCH_APP_ICON("launch_app_icon"),
    /**
     * SIGNUP_COMPLETE's string equals the Amplitude event name that SignupEventLogger sends, but
     * the two go to different services and are not linked by code.
     */
    SIGNUP_START("signup_start"),
    SIGNUP_LEGAL_AGREE("signup_legal_agree"),
    SIGNUP_COMPLETE("signup_complete"),
    SIGNUP_REGION_CHANGE("signup_region_change"),
    SIGNUP_FOLLOW_COMPLETE("signup_follow_complete"),
    LOGIN("login"),
    /**
     * Each join source has its own event name, rather than one shared name plus a source
     * parameter, so adding a source means adding a constant.
     */
    LIVE_JOIN_POPULAR("live_join_popular"),
    LIVE_JOIN_RECOMMEND("live_join_recommend"),
    LIVE_JOIN_NEW("live_join_new"),
    LIVE_JOIN_COUNTRY("live_join_country"),
    LIVE_JOIN_FEATURED("live_join_featured"),
    LIVE_JOIN_FOLLOWING("live_join_following"),
    LIVE_JOIN_KEYWORD("live_join_keyword"),
    LIVE_JOIN_DIRECT("live_join_direct"),
    BANNER_TOUCH("banner_touch"),
    /**
     * Camera and mic toggles are logged as paired ON and OFF names, not as one name with a state
     * parameter; the same pattern holds for the host constants below.
     */
    LIVE_GUEST_SUCCESS("live_guest_success"),
    LIVE_GUEST_FAIL("live_guest_fail"),
    LIVE_GUEST_DEMOTED_SELF("live_guest_demoted_self"),
    LIVE_GUEST_DEMOTED_HOST("live_guest_demoted_host"),
    LIVE_GUEST_CAMERA_ON("live_guest_camera_on"),
    LIVE_GUEST_CAMERA_OFF("live_guest_camera_off"),
    LIVE_GUEST_MIC_ON("live_guest_mic_on"),
    LIVE_GUEST_MIC_OFF("live_guest_mic_off"),
    LIVE_GUEST_SHARE_TOUCH("live_guest_share_touch"),
    LIVE_HOST_CAMERA_ON("live_host_camera_on"),
    LIVE_HOST_CAMERA_OFF("live_host_camera_off"),
    /**
     * The guest-mode values join "invite" and "open" to "mode" with no underscore.
     */
    LIVE_HOST_GUEST_INVITEMODE("live_host_guest_invitemode"),
    LIVE_HOST_GUEST_OPENMODE("live_host_guest_openmode"),
    LIVE_HOST_MIC_ON("live_host_mic_on"),
    LIVE_HOST_MIC_OFF("live_host_mic_off"),
    LIVE_HOST_BROADCAST_EDIT_TOUCH("live_host_broadcast_edit_touch"),
    LIVE_HOST_SHARE_TOUCH("live_host_share_touch"),
    LIVE_HOST_APPOINT_MANAGER("live_host_appoint_manager"),
    LIVE_HOST_GUEST_SLOT_CHANGE("live_host_guest_slot_change"),
    LIVE_MANAGER_VIEWER_EXPELLED("live_manager_viewer_expelled"),
    LIVE_GIFT_SEND_SUCCESS("live_gift_send_success"),
    LIVE_GIFT_BUTTON_TOUCH("live_gift_button_touch"),
    LIVE_CHAT_SEND("live_chat_send"),
    LIVE_CHAT_BANNED("live_chat_banned"),
    LIVE_VIEWER_SHARE_TOUCH("live_viewer_share_touch"),
    LIVE_VIEWER_TIP_TOUCH("live_viewer_tip_touch"),
    LIVE_VIEWER_EXPELLED("live_viewer_expelled"),
    LIVE_VIEWER_EXIT("live_viewer_exit"),
    LIVE_START("live_start"),
    LIVE_END("live_end"),
    LIVE_FREESTAR_SEND_APPEAR("live_freestar_send_appear"),
    LIVE_FREESTAR_SEND_SUCCESS("live_freestar_send_success"),
    /**
     * The page names here are written "mypage", unlike the "my_page" strings in PurchaseEntrance
     * and StoreEntrance, so those entrance values cannot be reused as parts of these names.
     */
    DIA_PURCHASE("dia_purchase"),
    ENTER_DIA_STORE("enter_dia_store"),
    ENTER_MYPAGE("enter_mypage"),
    ENTER_REFERRAL_PAGE("enter_referral_page"),
    ENTER_LEVEL_PAGE("enter_level_page"),
    ENTER_SEARCH_PAGE("enter_search_page"),
    ENTER_ITEM_STORE("enter_item_store"),
    /**
     * Any figures logged with these stream and connection events must be String, Boolean, Double
     * or Long parameters, because EventLogger drops other value types from the Bundle.
     */
    HOST_VIDEO_FIRST_FRAME_RECEIVE("host_video_first_frame_receive"),
    HOST_ICE_CONNECTION_SUCCESS("host_ice_connection_success"),
    PUBLISHER_LIVE_QUALITY("publisher_live_quality"),
    PUBLISHER_LIVE_PERFORMANCE("publisher_live_performance"),
    SUBSCRIBER_HOST_LIVE_QUALITY("subscriber_host_live_quality"),
    PUBLISHER_AUDIO_STATUS("publisher_audio_status"),
    /**
     * RANKING_TOP_BROADCAST_TOUCH sits further down, after the notification events, so the ranking
     * names are not all in one block.
     */
    RANKING_BUTTON_TOUCH("ranking_button_touch"),
    RANKING_TEAM_BUTTON_TOUCH("ranking_team_button_touch"),
    RANKING_TOP_USER_TOUCH("ranking_top_user_touch"),
    RANKING_FAN_TOUCH("ranking_fan_touch"),
    /**
     * The team request events split on and off into separate names, matching the toggle pattern
     * used for camera and mic.
     */
    TEAM_JOIN_BUTTON_TOUCH("team_join_button_touch"),
    TEAM_ENTER_MAIN_PAGE("team_enter_main_page"),
    TEAM_REMOVE("team_remove"),
    TEAM_JOIN_REQUEST_ON("team_join_request_on"),
    TEAM_JOIN_REQUEST_OFF("team_join_request_off"),
    TEAM_JOIN_REQUEST_SEND("team_join_request_send"),
    TEAM_JOIN_REQUEST_ACCEPT("team_join_request_accept"),
    TEAM_PROFILE_UPDATE("team_profile_update"),
    PREMIUM_MYPAGE_TOUCH("premium_mypage_touch"),
    PREMIUM_ENTER_JOIN_PAGE("premium_enter_join_page"),
    PREMIUM_ENTER_DETAIL_PAGE("premium_enter_detail_page"),
    ENTER_NOTI_CENTER("enter_noti_center"),
    NOTI_CENTER_LIST_TOUCH("noti_center_list_touch"),
    /**
     * This value writes "live_boost" with an underscore, while PurchaseEntrance.LIVE_BOOST uses
     * "liveboost".
     */
    LIVE_BOOST_BUTTON_TOUCH("live_boost_button_touch"),
    RANKING_TOP_BROADCAST_TOUCH("ranking_top_broadcast_touch"),
    /**
     * DEVICE_SPECIFICATION and the background and foreground state names follow the same
     * value-only rule: only the string is sent.
     */
    DEVICE_SPECIFICATION("device_specification"),
    LIVE_USER_STATE_BACKGROUND("live_user_state_background"),
    LIVE_USER_STATE_FOREGROUND("live_user_state_foreground"),
    LIVE_LIST_POPULAR_TOUCH("live_list_popular_touch"),
    LIVE_LIST_RECOMMEND_TOUCH("live_list_recommend_touch"),
    LIVE_LIST_NEW_HOST_TOUCH("live_list_new_host_touch"),
    LIVE_LIST_MY_COUNTRY_TOUCH("live_list_my_country_touch"),
    LIVE_LIST_KEYWORD_TOUCH("live_list_keyword_touch"),
    LOGIN_PAGE_OPEN("login_page_open"),
    LIVE_LIST_FILTER_APPLY("live_list_filter_apply"),
    LIVE_FEATURED_SWIPE("live_featured_swipe"),
    LIVE_HOST_NOTICE_CREATE("live_host_notice_create"),
    LIVE_HOST_NOTICE_EDIT("live_host_notice_edit"),
    LIVE_NOTICE_OPEN("live_notice_open"),
    LIVE_NOTICE_CLOSE("live_notice_close"),
    /**
     * Each interactive feature has a host-side create name and a separate execute name, for
     * example HOST_DICE_CREATE and DICE_EXECUTE.
     */
    HOST_ROULETTE_CREATE("host_roulette_create"),
    ROULETTE_EXECUTE("roulette_execute"),
    HOST_DICE_CREATE("host_dice_create"),
    DICE_EXECUTE("dice_execute"),
    HOST_POLL_CREATE("host_poll_create"),
    POLL_EXECUTE("poll_execute"),
    LIVE_USER_WARNING_APPEAR("live_user_warning_appear"),
    /**
     * DM_START and DM_END are separate names; pairing them is left to whoever reads the reports.
     */
    DM_START("dm_start"),
    DM_END("dm_end"),
    LIVE_VIEWER_EVALUATE("live_viewer_evaluate"),
    LIVE_ROOM_INVITATION_SEND("live_room_invitation_send"),
    PROFILE_PICTURE_TOUCH("profile_picture_touch"),
    PROFILE_FAN_BOARD_TOUCH("profile_fan_board_touch"),
    PROFILE_FOLLOW_TOUCH("profile_follow_touch"),
    MAIN_NOTI_TOUCH("main_noti_touch"),
    /**
     * This last constant ends with the semicolon that closes the list, so a new constant goes
     * before it or takes over the semicolon.
     */
    SUB_NOTI_TOUCH("sub_noti_touch");

    /**
     * Set once per constant in the constructor and final, so the event name cannot change at run
     * time.
     */
    public final String value;

    private AnalyticsEvent(String value) {
        this.value = value;
    }
}
