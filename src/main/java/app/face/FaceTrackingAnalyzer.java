/*
 * Runs face tracking on camera frames on one background thread and publishes each result. A frame
 * is analyzed only if a tracker is cached in FaceBeautyStreams.trackerStream, enabled is set, and
 * no earlier analysis is still running. Frames that arrive during an analysis are dropped rather
 * than queued, and faceInfoSubject replays the latest result to new subscribers.
 */
package app.face;

import android.hardware.Camera;

import com.galtedor.hyperfacelib.FaceInfo;
import com.beltelor.multifacetrackerlib.UlsFaceTracker;

import io.reactivex.subjects.BehaviorSubject;


import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.webrtc.NV21Buffer;

import app.data.optional.Optional;
import app.feature.streams.FaceBeautyStreams;
import app.media2.CameraFrameHooks;

/**
 * Face tracking task executed in background thread.
 */
public final class FaceTrackingAnalyzer implements CameraFrameHooks.FrameListener {
    /**
     * A single worker thread, so at most one analysis runs at a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final BehaviorSubject<Optional<FaceInfo[]>> faceInfoSubject;
    /**
     * Volatile because it can be written by a thread other than the one calling onFrame.
     */
    public volatile boolean enabled;
    /**
     * The last submitted analysis; it is read and replaced only in onFrame.
     */
    public Future<?> trackingFuture;

    {
        // Starts with an empty Optional, so subscribers receive a value before any frame has been
        // analyzed.
        faceInfoSubject = BehaviorSubject.createDefault(Optional.<FaceInfo[]>empty());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(faceInfoSubject, "BehaviorSubject.createDe\u2026empty<Array<FaceInfo>>())");
    }

    @Override
    public void onFrame(NV21Buffer frame, Camera.CameraInfo cameraInfo, int rotation) {
        if (cameraInfo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cameraInfo");
            throw null;
        }
        // cachedValue may be null when no tracker has been emitted yet, in which case the frame is
        // skipped.
        Optional trackerOptional = FaceBeautyStreams.trackerStream.cachedValue();
        UlsFaceTracker tracker = trackerOptional != null ? (UlsFaceTracker) trackerOptional.value : null;

        // skip the frame while a previous analysis is still running or tracking is off
        if (tracker != null && !(trackingFuture != null && !trackingFuture.isDone() || !enabled)) {
            trackingFuture = executor.submit(new Runnable() {
                @Override
                public void run() {
                    // ByteBuffer.wrap shares the array returned by getData instead of copying it,
                    // and the task reads it after onFrame has returned.
                    FaceInfo[] faceInfos = tracker.analyze(ByteBuffer.wrap(frame.getData()),
                            frame.getWidth(), frame.getHeight(), rotation);
                    // A null result from the tracker becomes an empty Optional.
                    faceInfoSubject.onNext(Optional.Companion.ofNullable(faceInfos));
                }
            });
        }
    }
}
