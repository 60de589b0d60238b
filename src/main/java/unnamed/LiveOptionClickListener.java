/*
 * Acts as a Kotlin click callback for the buttons of LiveOptionDialogFragment, held in target,
 * with mode choosing one of five actions. Modes 1 and 2 toggle a setting stored in the
 * LiveRoomViewModel's SharedPreferences and then call notifyChanged on the view model. Modes 0, 3
 * and 4 act on the object that getParentInterfaceFor returns for LiveRoomFragment or
 * LiveRoomRepository. Every branch first rejects a null clicked view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.face.CameraController.CameraFacing;
import app.live.event.message.LiveRoomViewModel;
import app.live.room.LiveRoomRepository;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class LiveOptionClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int mode;
    public final Object target;

    public LiveOptionClickListener(int mode, Object target) {
        // The 1 passed to Lambda is the arity of this one-argument function.
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final kotlin.Unit invoke(View obj) {
        CameraFacing cameraFacing;
        switch (this.mode) {
            case 0:
                if (((View) obj) == null) {
                    // throwJavaNpe throws NullPointerException; the throw null after it is never
                    // reached.
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                    throw null;
                }
                ((LiveRoomFragment) LiveOptionDialogFragment.getParentInterfaceFor((LiveOptionDialogFragment) this.target, LiveRoomFragment.class)).resetPublisherState();
                return kotlin.Unit.INSTANCE;
            case 1:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                    throw null;
                }
                LiveRoomViewModel viewModelOf = LiveOptionDialogFragment.viewModelOf((LiveOptionDialogFragment) this.target);
                // The stored flag is negated and written back: when the key is missing it reads as
                // false, so the first click stores true and the next stores false.
                boolean z = !LiveOptionDialogFragment.viewModelOf((LiveOptionDialogFragment) this.target).preferences.getBoolean("live_room_frame_flipped", false);
                SharedPreferences.Editor edit = viewModelOf.preferences.edit();
                edit.putBoolean("live_room_frame_flipped", z);
                // apply updates the in-memory SharedPreferences at once and writes to disk later,
                // so the notifyChanged call below already sees the new value.
                edit.apply();
                // The id 74 passed here differs from the 286 used for the camera setting.
                viewModelOf.notifyChanged(74);
                return kotlin.Unit.INSTANCE;
            case 2:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                    throw null;
                }
                // Switch to the back camera unless it is already in use.
                String string = LiveOptionDialogFragment.viewModelOf((LiveOptionDialogFragment) this.target).preferences.getString("live_room_current_camera", null);
                // A missing value counts as not BACK and selects BACK; a stored "BACK" selects
                // FRONT. A stored string that is not an enum constant name makes valueOf throw
                // IllegalArgumentException.
                if (!((string != null ? CameraFacing.valueOf(string) : null) == CameraFacing.BACK)) {
                    cameraFacing = CameraFacing.BACK;
                } else {
                    cameraFacing = CameraFacing.FRONT;
                }
                LiveRoomViewModel viewModelOf2 = LiveOptionDialogFragment.viewModelOf((LiveOptionDialogFragment) this.target);
                SharedPreferences.Editor edit2 = viewModelOf2.preferences.edit();
                // The enum name is stored, which is the same form valueOf reads back above.
                edit2.putString("live_room_current_camera", cameraFacing.name());
                edit2.apply();
                viewModelOf2.notifyChanged(286);
                return kotlin.Unit.INSTANCE;
            case 3:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                    throw null;
                }
                ((LiveOptionDialogFragment) this.target).dismiss();
                ((LiveRoomRepository) LiveOptionDialogFragment.getParentInterfaceFor((LiveOptionDialogFragment) this.target, LiveRoomRepository.class)).showNotice();
                return kotlin.Unit.INSTANCE;
            case 4:
                if (((View) obj) == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                    throw null;
                }
                // The analytics event is logged before dismissing, so it is recorded even if the
                // later lookup fails.
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_HOST_BROADCAST_EDIT_TOUCH);
                ((LiveOptionDialogFragment) this.target).dismiss();
                ((LiveRoomRepository) LiveOptionDialogFragment.getParentInterfaceFor((LiveOptionDialogFragment) this.target, LiveRoomRepository.class)).showRoomTitleEditor();
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode other than 0 to 4 throws NullPointerException.
                throw null;
        }
    }
}
