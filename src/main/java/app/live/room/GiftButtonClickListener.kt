/*
 * Click listener for the live room's gift button: it logs the touch analytics event on every tap,
 * then opens the gift dialog only when the user is logged in.
 */
package app.live.room

import android.view.View
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class GiftButtonClickListener(val fragment: LiveRoomFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_GIFT_BUTTON_TOUCH)
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.showGiftDialog()
        }
    }
}
