package app.face;

import j2.r;
import j2.y.c.a;
import j2.y.d.j_2;

/**
 * Teardown block: releases the frame buffer, removes every scene, and only then disposes the
 * renderer.
 */
public final class ScenesDisposer extends j_2 implements a<r> {
    public final FaceDistortionProcessor processor;

    public ScenesDisposer(FaceDistortionProcessor faceDistortionProcessor) {
        super(0);
        processor = faceDistortionProcessor;
    }

    @Override
    public final r invoke() {
        processor.currentFrameBuffer.release();
        processor.sceneRenderer.removeAllScenes();
        processor.sceneRenderer.dispose();
        return r.a;
    }
}
