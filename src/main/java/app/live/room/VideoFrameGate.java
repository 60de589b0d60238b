/*
 * Turns an incoming flag into a stream of the stored enabled value, holding that value back until
 * video arrives when the flag is true. When the flag is true, it finds the slot's renderer layer,
 * emits false at once, and then emits the stored value after the layer reports its first frame.
 * When the flag is false, it emits the stored value right away.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameGate<T, R> implements Function {
    public final ConnectedStateMapper owner;
    public final Boolean enabled;

    public VideoFrameGate(ConnectedStateMapper connectedStateMapper, Boolean bool) {
        this.owner = connectedStateMapper;
        this.enabled = bool;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        LayeredSurfaceViewRenderer.FrameRenderer layer = null;
        // A null incoming flag goes to the Kotlin null check and throws.
        if (bool == null) {
            Intrinsics.checkNotNullParameter(null, "enabled");
            throw null;
        }
        Observable result;
        if (bool) {
            ConnectedStateMapper connectedStateMapper = this.owner;
            LiveOverlayHolder slotRenderer = connectedStateMapper.fragment.findRenderer(connectedStateMapper.viewModel);
            if (slotRenderer != null) {
                layer = slotRenderer.getLayer();
            }
            // A missing renderer or layer throws IllegalArgumentException, so the slot's renderer
            // must exist before a true flag arrives.
            if (layer == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Observable firstFrame = layer.frameReceived.take(1L);
            Completable completable = firstFrame.ignoreElements();
            Intrinsics.checkNotNullExpressionValue(completable, "frameReceived\n          \u2026        .ignoreElements()");
            // For example, with a stored value of true: false is emitted on subscription, then
            // true once the first frame is received.
            result = completable.andThen(Observable.just(this.enabled)).startWith(Boolean.FALSE);
        } else {
            result = Observable.just(this.enabled);
        }
        return result;
    }
}
