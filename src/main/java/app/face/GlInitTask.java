/*
 * Runs once to ready the processor for GL work. It attaches the current GL context, marks the
 * processor enabled, stores the SurfaceTextureHelper, and only then requests jobs, so no job can
 * arrive before the context and helper are in place.
 */
package app.face;

import org.webrtc.SurfaceTextureHelper;

public final class GlInitTask implements Runnable {
    public final FaceDistortionProcessor processor;
    public final SurfaceTextureHelper surfaceTextureHelper;

    public GlInitTask(FaceDistortionProcessor processor, SurfaceTextureHelper surfaceTextureHelper) {
        this.processor = processor;
        this.surfaceTextureHelper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        processor.hyperfaceContext.attachCurrentGLContext();
        processor.enabled = true;
        FaceDistortionProcessor faceDistortionProcessor = processor;
        faceDistortionProcessor.surfaceTextureHelper = this.surfaceTextureHelper;
        // Long.MAX_VALUE asks for jobs without a count limit.
        faceDistortionProcessor.jobSubscriber.requestJobs(Long.MAX_VALUE);
    }
}
