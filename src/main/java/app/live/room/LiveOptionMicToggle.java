package app.live.room;

import android.content.SharedPreferences;
import android.view.View;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.live.event.message.LiveRoomViewModel;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

/**
 * Handles a click on the mic option. It flips the stored mute flag, shows a toast and logs a host
 * or guest analytics event.
 */
public final class LiveOptionMicToggle extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final LiveOptionDialogFragment $fragment;
    public final boolean $isHost;

    public LiveOptionMicToggle(LiveOptionDialogFragment liveOptionDialogFragment, boolean z) {
        super(1);
        this.$fragment = liveOptionDialogFragment;
        this.$isHost = z;
    }

    @Override
    public j2.r invoke(View view) {
        View view2 = view;
        if (view2 != null) {
            LiveRoomViewModel viewModelOf = LiveOptionDialogFragment.viewModelOf(this.$fragment);
            // This is the new state, the inverse of the current one. So true means this click
            // turns the mic off.
            boolean muted = !LiveOptionDialogFragment.viewModelOf(this.$fragment).isMicMuted();
            l3.o.d.b activity = this.$fragment.getActivity();
            if (activity != null) {
                // A detached fragment gets no toast, but the flag and the analytics event are
                // still written.
                j.h.a.d.f.n.t.b.M1(activity, muted ? R.string.liveroom_toast_message_mute : R.string.liveroom_toast_message_unmute, 0, 2);
            }
            if (this.$isHost) {
                EventLogger.INSTANCE.logEventWithParams(muted ? AnalyticsEvent.LIVE_HOST_MIC_OFF : AnalyticsEvent.LIVE_HOST_MIC_ON);
            } else {
                EventLogger.INSTANCE.logEventWithParams(muted ? AnalyticsEvent.LIVE_GUEST_MIC_OFF : AnalyticsEvent.LIVE_GUEST_MIC_ON);
            }
            SharedPreferences.Editor edit = viewModelOf.preferences.edit();
            j2.y.d.i.b(edit, "editor");
            edit.putBoolean("live_room_mic_muted", muted);
            edit.apply();
            // This is sent after apply(), so anyone re-reading live_room_mic_muted sees the new
            // value.
            viewModelOf.notifyPropertyChanged(155);
            return j2.r.a;
        }
        // A null view never reaches the toggle; this path ends in a throw.
        j2.y.d.i.j("it");
        throw null;
    }
}
