/*
 * Runs once the host speak indicator's image has loaded. It starts the indicator's animation only
 * if the indicator is visible, the mic is not muted, and the slots report the host as speaking. A
 * missing controller or animatable skips the start.
 */
package app.live.room;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.LiveRoomSlots;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakIndicatorCallback implements BaseDraweeView.FinalImageSetListener {
    public final LiveRoomFragment fragment;

    public SpeakIndicatorCallback(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void onFinalImageSet() {
        ImageView imageView = LiveRoomFragment.getBinding(this.fragment).hostSpeakIndicator;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.hostSpeakIndicator");
        // Visibility 0 is View.VISIBLE, so an indicator that is INVISIBLE or GONE stays static.
        if (imageView.getVisibility() == 0 && !this.fragment.getLiveRoomApi().isMicMuted()) {
            LiveRoomSlots slots = this.fragment.getMessageList();
            // Reads the delegated hostSpeaking property through its Kotlin delegate.
            if (slots.getHostSpeaking()) {
                // The same binding field is read again as a DraweeView to reach its controller.
                DraweeView draweeView = LiveRoomFragment.getBinding(this.fragment).hostSpeakIndicator;
                Intrinsics.checkExpressionValueIsNotNull(draweeView, "binding.hostSpeakIndicator");
                DraweeController controller = draweeView.getController();
                if (controller != null) {
                    Animatable animatable = controller.getAnimatable();
                    if (animatable != null) {
                        animatable.start();
                    }
                }
            }
        }
    }
}
