/*
 * A Kotlin Function0 that removes one given scene from the processor's renderer and returns Unit.
 * Because it returns Unit, it can be run through InvokeRunnable.
 */
package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;


public final class SceneRemover extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final HyperfaceScene scene;
    public final FaceDistortionProcessor processor;

    public SceneRemover(FaceDistortionProcessor processor, HyperfaceScene scene) {
        super(0);
        this.processor = processor;
        this.scene = scene;
    }

    @Override
    public final kotlin.Unit invoke() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        scene.getKey();
        processor.sceneRenderer.removeScene(scene);
        return kotlin.Unit.INSTANCE;
    }
}
