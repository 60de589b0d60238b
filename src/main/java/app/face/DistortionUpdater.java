/*
 * Consumes the (enabled, scene, strength) triples from SceneCombiner. It pushes the four strengths
 * into the scene's face distorter when the scene has one, then decides whether face tracking runs.
 * When tracking ends up off, it also clears the renderer's face data.
 */
package app.face;

import com.galtedor.hyperfacelib.FaceDistorter;
import com.galtedor.hyperfacelib.HyperfaceScene;

import io.reactivex.functions.Consumer;


public final class DistortionUpdater<T> implements Consumer {
    public final FaceDistortionProcessor processor;

    public DistortionUpdater(FaceDistortionProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.Triple triple = (kotlin.Triple) obj;
        Boolean enabled = (Boolean) triple.getFirst();
        HyperfaceScene scene = (HyperfaceScene) triple.getSecond();
        FaceDistortionProcessor.DistortionStrength distortionStrength
                = (FaceDistortionProcessor.DistortionStrength) triple.getThird();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scene, "scene");
        FaceDistorter faceDistorer = scene.getFaceDistorer();
        // A scene without a distorter skips the strength update, but the tracking flag below is
        // still updated.
        if (faceDistorer != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(faceDistorer, "it");
            faceDistorer.setDistortionStrengthEyes(distortionStrength.eyes);
            faceDistorer.setDistortionStrengthCheeks(distortionStrength.cheeks);
            faceDistorer.setDistortionStrengthJaws(distortionStrength.jaws);
            faceDistorer.setDistortionStrengthRemainings(distortionStrength.remainings);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
        // Tracking needs both the user flag and a scene that asks for it; for example, enabled =
        // true with needsFaceTracking() = false turns tracking off.
        boolean trackingEnabled = enabled.booleanValue() && scene.needsFaceTracking();
        processor.faceTrackingProcessor.enabled = trackingEnabled;
        if (!trackingEnabled) {
            // Leaves the renderer with no faces while tracking is off, which matches
            // FaceInfoUpdater passing null in that state.
            processor.sceneRenderer.setFaceInfos(null);
        }
    }
}
