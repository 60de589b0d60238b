/*
 * Decides at call time how a bitmap is obtained. With takeScreenshot set, it waits for the first
 * bitmap the frame renderer produces before rendering stops; otherwise it returns the fallback
 * Single unchanged.
 */
package app.live.room;

import app.media2.BooleanNegator;
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

import android.graphics.Bitmap;

import app.data.optional.Optional;

public final class ScreenshotCallable implements Callable<Single<Optional<Bitmap>>> {
    public final boolean takeScreenshot;
    public final LayeredSurfaceViewRenderer.FrameRenderer surface;
    public final Single fallback;

    @Override
    public Single<Optional<Bitmap>> call() {
        if (this.takeScreenshot) {
            LayeredSurfaceViewRenderer.FrameRenderer frameRenderer = this.surface;
            Observable stopSignal = frameRenderer.renderer.renderingSubject.filter(BooleanNegator.INSTANCE);
            // Bitmaps are taken only until a renderingSubject value passed by BooleanNegator
            // arrives. LATEST keeps just the newest bitmap under backpressure.
            Flowable bitmaps = frameRenderer.getBitmapSignal().takeUntil(stopSignal).toFlowable(BackpressureStrategy.LATEST);
            // firstOrError emits the first mapped bitmap, or NoSuchElementException if the stop
            // signal ends the stream before any bitmap arrives.
            return bitmaps.map(BitmapToImageMapper.INSTANCE).firstOrError();
        }
        return this.fallback;
    }

    public ScreenshotCallable(boolean takeScreenshot, LayeredSurfaceViewRenderer.FrameRenderer frameRenderer, Single fallback) {
        this.takeScreenshot = takeScreenshot;
        this.surface = frameRenderer;
        this.fallback = fallback;
    }
}
