/*
 * Passes each tracked-face result to the scene renderer, or null while the tracking flag is off;
 * an empty Optional supplies its null value as well.
 */
package app.face;

import com.galtedor.hyperfacelib.FaceInfo;

import io.reactivex.functions.Consumer;

import app.data.optional.Optional;

public final class FaceInfoUpdater<T> implements Consumer {
    public final FaceDistortionProcessor processor;

    public FaceInfoUpdater(FaceDistortionProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object obj) {
        Optional optional = (Optional) obj;
        processor.sceneRenderer.setFaceInfos(processor.faceTrackingProcessor.enabled ?
                (FaceInfo[]) optional.value : null);
    }
}
