package app.face;

import com.galtedor.hyperfacelib.HyperfaceScene;

public final class SceneAttachTask extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final FaceDistortionProcessor processor;
    public final HyperfaceScene scene;

    /**
     * Each call adds the same scene to the processor's renderer again, passing true, and returns
     * r.a.
     */
    @Override
    public j2.r invoke() {
        w3.a.a.a_2 logger = w3.a.a.c;
        scene.getKey();
        processor.sceneRenderer.addScene(scene, true);
        return j2.r.a;
    }

    public SceneAttachTask(FaceDistortionProcessor processor, HyperfaceScene scene) {
        super(0);
        this.processor = processor;
        this.scene = scene;
    }
}
