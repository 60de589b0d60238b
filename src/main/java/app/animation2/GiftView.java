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

/**
 * Shows one gift effect. startTime stays 0 until an animatable actually starts.
 */
public final class GiftView extends FrameLayout {
    public long startTime;
    public Long displayDuration;
    public final GiftAnimationListener listener;
    public Function1<? super Long, Unit> onDisplayDurationListener;
    public SimpleDraweeView animationView;
    public final LiveRoomPhotoBinding binding;

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of defaultsMask selects a default style of 0.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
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
        // Large gifts play in largeAnim and others in anim; animationView follows the choice for
        // later controller lookups.
        if (giftPlayInfo.largePlaying) {
            view = this.binding.largeAnim;
        } else {
            view = this.binding.anim;
        }
        this.animationView = view;

        j.g.m0.d.c builder = j.g.m0.b.a.b.b();
        builder.e = j.g.p0.r.b.a(giftPlayInfo.giftEffectUrl);
        // Attaching the listener lets GiftAnimationListener set the duration and start the fade
        // for this gift.
        builder.i = this.listener;
        builder.l = false;
        // Takes the chosen view's current controller before a new one replaces it.
        builder.n = this.animationView.getController();
        view.setController(builder.b());


    }

    public final void startFadeAnimation() {

        // Runs only while startTime is 0 or less. startTime is set only when an animatable exists,
        // so without one the fade starts again on every call.
        if (this.startTime <= 0L) {
            j.g.m0.i.a controller = this.animationView.getController();
            if (controller != null) {
                Animatable animatable = controller.d();
                if (animatable != null) {
                    animatable.start();
                    this.startTime = SystemClock.uptimeMillis();
                }
            }

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            fadeOutAnimation.setDuration(500L);
            fadeOutAnimation.setInterpolator(new LinearInterpolator());
            // -1 repeats without end, and mode 2 reverses each pass, so the view fades out and
            // back in every 500 ms.
            fadeOutAnimation.setRepeatCount(-1);
            fadeOutAnimation.setRepeatMode(2);
            this.binding.fadeView.startAnimation(fadeOutAnimation);
        }

    }

    public final GiftPlayInfo getGiftPlayInfo() {
        return this.binding.getRoomPhotoModel();
    }

    public final void setOnDisplayDurationListener(Function1<? super Long, Unit> onDisplayDurationListener) {
        this.onDisplayDurationListener = onDisplayDurationListener;
        // Sends a known duration at once, so a listener set after the image has loaded still
        // receives it.
        Number currentDuration = this.displayDuration;
        if (currentDuration != null) {
            onDisplayDurationListener.invoke(currentDuration.longValue());
        }
    }

}
