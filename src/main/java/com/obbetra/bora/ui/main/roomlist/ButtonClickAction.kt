/*
 * Click handler for the search and notification-center buttons, with the mode fixed at
 * construction: 0 opens SearchActivity with an empty searchQuery extra, and any other value runs
 * the notification-center action through LoginManager.runIfLoggedIn.
 */
package com.obbetra.bora.ui.main.roomlist

import android.content.Intent
import android.view.View
import app.main.roomlist.OpenNotificationCenterAction
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.search.SearchActivity

class ButtonClickAction : (View) -> Unit {
    private var mode: Int = 0
    private var owner: Any? = null

    constructor(mode: Int, owner: Any) {
        this.mode = mode
        this.owner = owner
    }

    override fun invoke(view: View) {
        if (mode == 0) {
            // owner must be a RoomListFragment or the cast throws; context and activity are null
            // once the fragment is detached, and then the click does nothing.
            val context = (owner as RoomListFragment).context
            if (context != null) {
                context.startActivity(Intent(context, SearchActivity::class.java).putExtra("searchQuery", ""))
            }
        } else {
            val activity = (owner as RoomListFragment).activity
            if (activity != null) {
                LoginManager.runIfLoggedIn(activity.supportFragmentManager) { OpenNotificationCenterAction.INSTANCE.invoke(activity) }
            }
        }
    }
}
