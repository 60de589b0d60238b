/*
 * A frame layout that shows a sent gift. showGift binds the GiftPlayInfo into the inflated layout,
 * picks thirdPhoto for large gifts or firstPhoto otherwise, and loads giftEffectUrl there with
 * autoplay off and GiftAnimationListener attached. That listener computes the display duration and
 * calls startFadeAnimation, which starts the animation, records startTime and pulses secondPhoto's
 * alpha. A duration listener can be registered before or after the duration is known.
 */
package app.animation2;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

import app.live.event.message.GiftPlayInfo;
import app.ui.binding.LiveRoomPhotoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftView extends FrameLayout {
    /**
     * Uptime when the animation was first started. A value of 0 means not yet started, which sends
     * GiftAnimationListener down its first-load path.
     */
    public long startTime;
    /**
     * Null until the first load computes it; setOnDisplayDurationListener replays it to listeners
     * that register later.
     */
    public Long displayDuration;
    public final GiftAnimationListener listener;
    public Function1<? super Long, Unit> onDisplayDurationListener;
    public SimpleDraweeView animationView;
    public final LiveRoomPhotoBinding binding;

    public GiftView(Context context) {
        this(context, null, 0, 6);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Mask bit 2 swaps attrs for null and bit 4 swaps defStyleAttr for 0. The one-argument
        // constructor passes 6, so both defaults apply.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        int attrsDefault = defaultsMask & 2;

        listener = new GiftAnimationListener(this);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sent_gift, this, true);
        this.binding = (LiveRoomPhotoBinding) binding;
    }

    private final void setGiftPlayInfo(GiftPlayInfo roomPhotoModel) {
        this.binding.setRoomPhotoModel(roomPhotoModel);
    }

    public final void showGift(GiftPlayInfo giftPlayInfo) {

        this.setGiftPlayInfo(giftPlayInfo);
        SimpleDraweeView view;
        if (giftPlayInfo.largePlaying) {
            view = this.binding.thirdPhoto;
        } else {
            view = this.binding.firstPhoto;
        }
        this.animationView = view;

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(giftPlayInfo.giftEffectUrl));
        builder.setControllerListener(this.listener);
        // With autoplay off, playback starts only from startFadeAnimation, after the duration has
        // been worked out.
        builder.setAutoPlayAnimations(false);
        // Handing over the old controller lets Fresco reuse it for the new request.
        builder.setOldController(this.animationView.getController());
        view.setController(builder.build());


    }

    public final void startFadeAnimation() {

        // The startTime guard makes the animation and fade start once. If no animatable exists,
        // startTime stays 0 and a later call runs this block again.
        if (this.startTime <= 0L) {
            com.facebook.drawee.interfaces.DraweeController controller = this.animationView.getController();
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.start();
                    this.startTime = SystemClock.uptimeMillis();
                }
            }

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            fadeOutAnimation.setDuration(500L);
            fadeOutAnimation.setInterpolator(new LinearInterpolator());
            fadeOutAnimation.setRepeatCount(-1);
            // Mode 2 is Animation.REVERSE. With endless repeats, secondPhoto swings between opaque
            // and transparent every 500 ms.
            fadeOutAnimation.setRepeatMode(2);
            this.binding.secondPhoto.startAnimation(fadeOutAnimation);
        }

    }

    public final GiftPlayInfo getGiftPlayInfo() {
        return this.binding.roomPhotoModel;
    }

    public final void setOnDisplayDurationListener(Function1<? super Long, Unit> onDisplayDurationListener) {
        this.onDisplayDurationListener = onDisplayDurationListener;
        Number currentDuration = this.displayDuration;
        if (currentDuration != null) {
            // A duration that is already known is delivered at once, so it does not matter whether
            // registration happens before or after the image loads.
            onDisplayDurationListener.invoke(currentDuration.longValue());
        }
    }

}
