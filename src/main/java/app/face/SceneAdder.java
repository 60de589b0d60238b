/*
 * Adds each emitted scene to the processor's scene renderer, passing true as the flag.
 */
package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

import io.reactivex.functions.Consumer;

public final class SceneAdder<T> implements Consumer {
    public final FaceDistortionProcessor processor;

    public SceneAdder(FaceDistortionProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void accept(Object obj) {
        processor.sceneRenderer.addScene((HyperfaceScene) obj, true);
    }
}
