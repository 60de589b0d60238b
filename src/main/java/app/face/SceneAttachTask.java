/*
 * A job that adds the processor's scene to that processor's scene renderer. It returns Unit, which
 * matches the Function0 job type that runOnThread accepts.
 */
package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

public final class SceneAttachTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final FaceDistortionProcessor processor;
    public final HyperfaceScene scene;

    @Override
    public kotlin.Unit invoke() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        scene.getKey();
        processor.sceneRenderer.addScene(scene, true);
        return kotlin.Unit.INSTANCE;
    }

    public SceneAttachTask(FaceDistortionProcessor processor, HyperfaceScene scene) {
        super(0);
        this.processor = processor;
        this.scene = scene;
    }
}
