package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

import j2.r;
import j2.y.c.a;
import j2.y.d.j_2;

/**
 * Block that removes one given scene from the processor's renderer, leaving the other scenes in
 * place.
 */
public final class SceneRemover extends j_2 implements a<r> {
    public final HyperfaceScene scene;
    public final FaceDistortionProcessor processor;

    public SceneRemover(FaceDistortionProcessor processor, HyperfaceScene scene) {
        super(0);
        this.processor = processor;
        this.scene = scene;
    }

    @Override
    public final r invoke() {
        w3.a.a.a_2 tree = w3.a.a.c;
        scene.getKey();
        processor.sceneRenderer.removeScene(scene);
        return r.a;
    }
}
