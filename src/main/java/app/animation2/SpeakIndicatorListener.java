/*
 * Final-image callback for a GuestBackgroundView that starts the speak indicator's animation. It
 * does so only when the indicator is visible, the binding's view model reports broker
 * subscription, and the binding's roomFlag is set; otherwise the animation is left as it is.
 */
package app.animation2;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.base.widget.GuestBackgroundView;

import app.live.event.message.LiveRoomViewModel;

public final class SpeakIndicatorListener implements BaseDraweeView.FinalImageSetListener {

    public final GuestBackgroundView guestBackgroundView;

    public SpeakIndicatorListener(GuestBackgroundView view) {
        super();
        guestBackgroundView = view;
    }

    @Override
    public void onFinalImageSet() {
        GuestBackgroundView view = this.guestBackgroundView;
        ImageView speakIndicator = view.binding.guestSpeakIndicator;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speakIndicator, "binding.guestSpeakIndicator");
        // All three conditions must hold and are checked in this order; a null view model counts
        // as not subscribed.
        if (speakIndicator.getVisibility() == View.VISIBLE) {
            LiveRoomViewModel viewModel = view.binding.viewModel;
            if (viewModel != null && viewModel.getBrokerSubscribed()
                    && view.binding.roomFlag) {
                com.facebook.drawee.view.SimpleDraweeView speakIndicator2 = this.guestBackgroundView.binding.guestSpeakIndicator;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(speakIndicator2, "binding.guestSpeakIndicator");
                com.facebook.drawee.interfaces.DraweeController controller = speakIndicator2.getController();
                // With no controller, or an image that is not animated, there is no animatable and
                // nothing starts.
                Animatable animatable = controller != null ? controller.getAnimatable() : null;
                if (animatable != null) {
                    animatable.start();
                }
            }
        }
    }
}
