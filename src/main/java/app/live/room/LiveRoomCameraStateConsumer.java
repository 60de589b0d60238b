/*
 * Handles a camera on/off switch in the live room. When a room controller exists, it saves the
 * choice as the start-with-camera preference and enables or disables the current host publisher's
 * video track. In every case it then logs a camera analytics event, with the room id attached only
 * for hosts.
 */
package app.live.room;

import android.content.SharedPreferences;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class LiveRoomCameraStateConsumer<T> implements Consumer<Boolean> {
    public final LiveRoomFragment $fragment;

    public LiveRoomCameraStateConsumer(LiveRoomFragment liveRoomFragment) {
        this.$fragment = liveRoomFragment;
    }

    @Override
    public void accept(Boolean state) {
        LiveRoomFragment fragment = this.$fragment;
        // Unboxing here means a null Boolean throws before anything is saved or logged.
        boolean cameraOn = state;
        LiveRoomPresenter2 session = fragment.getRoomController();
        // Without a controller the preference and the track are left untouched, but the analytics
        // event below is still logged.
        if (session != null) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            SharedPreferences preference = fragment.preference;
            // preference must be assigned before the first event arrives, or this throws
            // UninitializedPropertyAccessException.
            if (preference == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("start_live_room_camera_on", cameraOn);
            editor.apply();
            // The video controller is swapped under this lock
            synchronized (session.hostLock) {
                // The publisher is read and used inside the lock, so the null check and
                // setVideoEnabled see the same instance.
                BaseVideoController controller = session.hostPublisher;
                if (controller != null) {
                    controller.getVideoTrack().setVideoEnabled(cameraOn);
                }
            }
        }
        if (this.$fragment.getEnterRoomInfo().isHost) {
            EventLogger.INSTANCE.logEventWithParams(state.booleanValue() ? AnalyticsEvent.LIVE_HOST_CAMERA_ON
                    : AnalyticsEvent.LIVE_HOST_CAMERA_OFF, new RoomId(this.$fragment.getEnterRoomInfo().roomInfo.getRoomId()));
        } else {
            EventLogger.INSTANCE.logEventWithParams(state.booleanValue() ? AnalyticsEvent.LIVE_GUEST_CAMERA_ON
                    : AnalyticsEvent.LIVE_GUEST_CAMERA_OFF);
        }
    }
}
