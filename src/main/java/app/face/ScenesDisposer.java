/*
 * Tears down rendering by releasing the current frame buffer, removing every scene, and then
 * disposing the renderer. Scenes are removed while the renderer has not yet been disposed.
 */
package app.face;


public final class ScenesDisposer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final FaceDistortionProcessor processor;

    public ScenesDisposer(FaceDistortionProcessor faceDistortionProcessor) {
        super(0);
        processor = faceDistortionProcessor;
    }

    @Override
    public final kotlin.Unit invoke() {
        processor.currentFrameBuffer.release();
        processor.sceneRenderer.removeAllScenes();
        processor.sceneRenderer.dispose();
        return kotlin.Unit.INSTANCE;
    }
}
