/*
 * Handles a tap on the ranking top broadcast view by logging its analytics event and then running
 * LiveBoostDialogLauncher behind the login check.
 */
package app.live.room

import android.view.View
import app.common.analytics.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class RankingTopBroadcastClickAction(
    @JvmField val fragment: LiveRoomFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Logging happens before the login check, so every tap is counted.
        EventLogger.logEvent(AnalyticsEvent.RANKING_TOP_BROADCAST_TOUCH)
        val fragmentManager = fragment.requireFragmentManager()
        LoginManager.runIfLoggedIn(fragmentManager, callback = LiveBoostDialogLauncher(this))
    }
}
