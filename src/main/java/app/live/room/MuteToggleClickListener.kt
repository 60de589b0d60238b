package app.live.room

import android.view.View
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.R
import com.obbetra.bora.ui.live.LiveRoomFragment
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * The room's mic toggle: flips the stored mute flag (as the live options' mic item does), says so
 * in a toast and logs the host's or guest's mic event.
 */
class MuteToggleClickListener(@JvmField val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.liveViewModel
        val muted = !viewModel.isMicMuted()
        fragment.activity?.let {
            FormatUtils.showToast(it, if (muted) R.string.liveroom_toast_message_mute else R.string.liveroom_toast_message_unmute)
        }
        EventLogger.INSTANCE.logEventWithParams(
            if (fragment.isHost()) {
                if (muted) AnalyticsEvent.LIVE_HOST_MIC_OFF else AnalyticsEvent.LIVE_HOST_MIC_ON
            } else {
                if (muted) AnalyticsEvent.LIVE_GUEST_MIC_OFF else AnalyticsEvent.LIVE_GUEST_MIC_ON
            }
        )
        viewModel.preferences.edit().putBoolean("live_room_mic_muted", muted).apply()
        viewModel.notifyPropertyChanged(155)
    }
}
