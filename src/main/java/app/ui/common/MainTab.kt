package app.ui.common

/**
 * The main screen's tabs. The tag names the tab's fragment in MainFrameFragment's child fragment
 * manager (the fragment itself comes from MainFrameFragment's createFragment).
 */
enum class MainTab(val tag: String) {
    ROOM_LIST("room_list"),
    MY_PAGE("my_page")
}
