/*
 * Handles a tap on the live boost button by logging an analytics event and then running
 * BoostDialogOpener behind the login check on the room fragment's fragment manager.
 */
package app.live.room

import android.view.View
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveBoostClickAction(
    @JvmField val fragment: LiveRoomFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The event is logged on every tap, before the login check, so it is recorded even when
        // login is not completed.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_BOOST_BUTTON_TOUCH)
        val fragmentManager = fragment.requireFragmentManager()
        LoginManager.runIfLoggedIn(fragmentManager, callback = BoostDialogOpener(this))
    }
}
