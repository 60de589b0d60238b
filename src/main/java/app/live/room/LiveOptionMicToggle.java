/*
 * Click handler for the microphone option. It computes the flipped mute state from the view model,
 * toasts it, and logs a host or guest analytics event. It then stores the new value in the view
 * model's preferences and signals a property change so bound views refresh.
 */
package app.live.room;

import android.content.SharedPreferences;
import android.view.View;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.live.event.message.LiveRoomViewModel;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

public final class LiveOptionMicToggle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LiveOptionDialogFragment $fragment;
    public final boolean $isHost;

    public LiveOptionMicToggle(LiveOptionDialogFragment liveOptionDialogFragment, boolean z) {
        super(1);
        this.$fragment = liveOptionDialogFragment;
        this.$isHost = z;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        View view2 = view;
        if (view2 != null) {
            LiveRoomViewModel viewModelOf = LiveOptionDialogFragment.viewModelOf(this.$fragment);
            // muted is the new state, not the current one: if the mic is muted now this is false,
            // so the toast and the event report unmute and mic on.
            boolean muted = !LiveOptionDialogFragment.viewModelOf(this.$fragment).isMicMuted();
            androidx.fragment.app.FragmentActivity activity = this.$fragment.getActivity();
            // A detached fragment skips only the toast; the event, the preference write and the
            // notification still happen.
            if (activity != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, muted ? R.string.liveroom_toast_message_mute : R.string.liveroom_toast_message_unmute);
            }
            if (this.$isHost) {
                EventLogger.INSTANCE.logEventWithParams(muted ? AnalyticsEvent.LIVE_HOST_MIC_OFF : AnalyticsEvent.LIVE_HOST_MIC_ON);
            } else {
                EventLogger.INSTANCE.logEventWithParams(muted ? AnalyticsEvent.LIVE_GUEST_MIC_OFF : AnalyticsEvent.LIVE_GUEST_MIC_ON);
            }
            // The flipped value is persisted only under live_room_mic_muted; apply writes
            // asynchronously, and the following notifyPropertyChanged(155) tells observers to
            // re-read.
            SharedPreferences.Editor edit = viewModelOf.preferences.edit();
            edit.putBoolean("live_room_mic_muted", muted);
            edit.apply();
            viewModelOf.notifyPropertyChanged(155);
            return kotlin.Unit.INSTANCE;
        }
        // A null view throws a NullPointerException before any state changes.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
        throw null;
    }
}
