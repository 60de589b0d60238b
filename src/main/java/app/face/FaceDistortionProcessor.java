/*
 * Renders a face-distortion scene over camera texture frames and returns each result as an I420
 * buffer. processFrame issues GLES20 calls, so it needs a current GL context. When the input size
 * or camera orientation changes, it recomputes the rotation and output size, then renders the
 * input texture through the HyperfaceSceneRenderer into an offscreen GlFrameBuffer. It then
 * converts that texture into a pooled I420 buffer. Jobs given to runOnThread run on the
 * SurfaceTextureHelper's handler thread, or wait in pendingJobs until FaceJobSubscriber passes
 * them back. The tracking flag and four strength values live in BehaviorSubjects, read and written
 * through SubjectDelegates.
 */
package app.face;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.galtedor.hyperfacelib.HyperfaceContext;
import com.galtedor.hyperfacelib.HyperfaceScene;
import com.galtedor.hyperfacelib.HyperfaceSceneRenderer;

import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.cache.LazyInvoker;
import app.face.asset.EncryptedSceneProvider;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.media2.FrameFilter;
import app.rx.delegate.SubjectDelegate;


import org.webrtc.GlUtil;
import org.webrtc.GaltedorJavaI420Buffer;
import org.webrtc.GaltedorJavaI420BufferPool;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;


public final class FaceDistortionProcessor implements FrameFilter {
    /**
     * The delegate getters and setters pick these descriptors by index: 0 tracking, 1 eyes, 2
     * cheeks, 3 jaws, 4 remainings. Reordering this array would pair a value with the wrong
     * descriptor.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FaceDistortionProcessor.class), "enableFaceTracking", "getEnableFaceTracking()Z")),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FaceDistortionProcessor.class), "distortionStrengthEyes", "getDistortionStrengthEyes()F")),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FaceDistortionProcessor.class), "distortionStrengthCheeks", "getDistortionStrengthCheeks()F")),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FaceDistortionProcessor.class), "distortionStrengthJaws", "getDistortionStrengthJaws()F")),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FaceDistortionProcessor.class), "distortionStrengthRemainings", "getDistortionStrengthRemainings()F"))};
    public static final Companion Companion = new Companion(null);
    /**
     * True on API 23 and above. Used as the starting value of faceTrackingEnabled.
     */
    public static final boolean SUPPORT_FACE_BEAUTY;
    /**
     * The last input size and camera orientation seen. processFrame compares each frame against
     * these to decide whether to rebuild the output geometry.
     */
    public int frameWidth;
    public int frameHeight;
    public int orientation;
    /**
     * The size after rotation. It is shared by currentFrameBuffer, the I420 pool and the returned
     * buffer.
     */
    public int outputWidth;
    public int outputHeight;
    public int rotation;
    /**
     * Created on the first rendered frame with three buffers at the output size. Released and
     * recreated whenever the output size changes.
     */
    public GaltedorJavaI420BufferPool bufferPool;
    /**
     * Checked at the start of every processFrame call; while false, frames pass through unchanged.
     * Volatile, so a write from another thread is seen by the frame thread.
     */
    public volatile boolean enabled;
    /**
     * While this field or its handler is null, runOnThread queues jobs in pendingJobs instead of
     * running them.
     */
    public SurfaceTextureHelper surfaceTextureHelper;
    public final FaceTrackingAnalyzer faceTrackingProcessor;
    public final Context context;
    /**
     * Completing this ends the pendingJobs subscription through takeUntil.
     */
    public final io.reactivex.subjects.CompletableSubject destroySignal;
    /**
     * Passed as internal format and pixel type to every GlFrameBuffer, which forwards them to
     * glTexImage2D.
     */
    public final int outputFormat;
    public final int outputType;
    public final HyperfaceContext hyperfaceContext;
    public final float[] transformMatrix;
    public final Matrix androidMatrix;
    /**
     * Holds jobs submitted while no handler exists, for delivery to jobSubscriber.
     */
    public final io.reactivex.processors.PublishProcessor<kotlin.jvm.functions.Function0<kotlin.Unit>> pendingJobs;
    public final FaceJobSubscriber jobSubscriber;
    public final ExpiringCache<HyperfaceScene> sceneHolder;
    public final io.reactivex.subjects.BehaviorSubject<Boolean> faceTrackingEnabled;
    public final io.reactivex.subjects.BehaviorSubject<Float> eyesStrengthSubject;
    public final io.reactivex.subjects.BehaviorSubject<Float> cheeksStrengthSubject;
    public final io.reactivex.subjects.BehaviorSubject<Float> jawsStrengthSubject;
    public final io.reactivex.subjects.BehaviorSubject<Float> remainingsStrengthSubject;
    public final SubjectDelegate enableFaceTrackingProperty$delegate;
    public final SubjectDelegate eyesProperty$delegate;
    public final SubjectDelegate cheeksProperty$delegate;
    public final SubjectDelegate jawsProperty$delegate;
    public final SubjectDelegate remainingsProperty$delegate;
    /**
     * The offscreen target the scene renders into. Replaced at the new output size whenever the
     * input size or orientation changes.
     */
    public GlFrameBuffer currentFrameBuffer;
    public final HyperfaceSceneRenderer sceneRenderer;

    static {
        GlUtil.createFloatBuffer(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F});
        GlUtil.createFloatBuffer(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
        // Evaluated once per class load.
        SUPPORT_FACE_BEAUTY = Build.VERSION.SDK_INT >= 23;
    }

    public FaceDistortionProcessor(Context context, FaceTrackingAnalyzer faceTrackingProcessor) {
        this.faceTrackingProcessor = faceTrackingProcessor;
        this.context = context.getApplicationContext();
        this.destroySignal = io.reactivex.subjects.CompletableSubject.create();
        this.outputFormat = 6408;
        this.outputType = 5121;
        this.hyperfaceContext = new HyperfaceContext();
        // An identity transform, built once. androidMatrix is its android.graphics form and
        // becomes the transform of every output TextureBufferImpl.
        float[] identity = new float[16];
        android.opengl.Matrix.setIdentityM(identity, 0);
        this.transformMatrix = identity;
        this.androidMatrix = RendererCommon.convertMatrixToAndroidGraphicsMatrix(transformMatrix);
        this.pendingJobs = io.reactivex.processors.PublishProcessor.create();
        this.jobSubscriber = new FaceJobSubscriber();
        ConnectStrategy strategy = ConnectStrategy.AUTO_CONNECT;

        // Loads and initializes the distortion scene when the cache first asks for it.
        final class SceneLoader extends kotlin.jvm.internal.Lambda<HyperfaceScene> implements kotlin.jvm.functions.Function0<HyperfaceScene> {
            @Override
            public HyperfaceScene invoke() {
                // Reads the processor's context and HyperfaceContext, so the scene shares the
                // context that the renderer is built on below.
                FaceDistortionProcessor processor = FaceDistortionProcessor.this;
                Context sceneContext = processor.context;
                HyperfaceContext sceneHyperfaceContext = processor.hyperfaceContext;
                timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                Context applicationContext = sceneContext.getApplicationContext();
                EncryptedSceneProvider provider = new EncryptedSceneProvider(applicationContext, "face_distortion_meta.json",
                        "d2czOT JQbC92VExUckdFYw==");
                HyperfaceScene scene = new HyperfaceScene(sceneHyperfaceContext, provider, "face_distortion");
                // The scene is returned only after initialize completes, so the cache never
                // receives an uninitialized scene from this loader.
                scene.initialize();
                timber.log.Timber.Tree doneLogger = timber.log.Timber.asTree();
                return scene;
            }

            SceneLoader() {
                super(0);
            }
        }

        SceneLoader sceneLoader = new SceneLoader();
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        // The loader is not called here. LazyInvoker holds it together with the io scheduler, and
        // sceneHolder holds the invoker.
        LazyInvoker invoker = new LazyInvoker(sceneLoader, ioScheduler);
        this.sceneHolder = new ExpiringCache<HyperfaceScene>(strategy, 0L, invoker);
        // Face tracking starts out matching SUPPORT_FACE_BEAUTY, and each of the four strengths
        // starts at 0.
        this.faceTrackingEnabled = io.reactivex.subjects.BehaviorSubject.createDefault(SUPPORT_FACE_BEAUTY);
        this.eyesStrengthSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0.0F);
        this.cheeksStrengthSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0.0F);
        this.jawsStrengthSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0.0F);
        this.remainingsStrengthSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0.0F);
        this.enableFaceTrackingProperty$delegate = new SubjectDelegate<>(faceTrackingEnabled);
        this.eyesProperty$delegate = new SubjectDelegate<>(eyesStrengthSubject);
        this.cheeksProperty$delegate = new SubjectDelegate<>(cheeksStrengthSubject);
        this.jawsProperty$delegate = new SubjectDelegate<>(jawsStrengthSubject);
        this.remainingsProperty$delegate = new SubjectDelegate<>(remainingsStrengthSubject);
        // outputWidth and outputHeight are still 0 here, so this first framebuffer is 0 by 0. The
        // first real frame differs from frameWidth 0 and replaces it before anything renders.
        this.currentFrameBuffer = new GlFrameBuffer(outputWidth, outputHeight, outputFormat, outputType, 4, false);
        hyperfaceContext.init(20, false, false);
        HyperfaceSceneRenderer.Builder builder = new HyperfaceSceneRenderer.Builder(this.context).hintAntiAliasing(false)
                .delayCameraFrame(false);
        this.sceneRenderer = new HyperfaceSceneRenderer(hyperfaceContext, builder);

        // Jobs queued before the GL thread is known are drained on the background scheduler.
        io.reactivex.processors.PublishProcessor<kotlin.jvm.functions.Function0<kotlin.Unit>> jobs = this.pendingJobs;
        // Holds at most 64 jobs that are waiting for demand. Delivery then moves to the
        // computation scheduler.
        io.reactivex.Flowable bufferedJobs = jobs.onBackpressureBuffer(64, false, false);
        io.reactivex.Flowable observedJobs = bufferedJobs.hide().observeOn(SchedulerProvider.computation());
        observedJobs.takeUntil(this.destroySignal.toFlowable()).subscribe(this.jobSubscriber);
    }

    /**
     * Returns the input buffer unchanged when disabled, and the rendered frame converted to I420
     * on success. Returns null when no pool buffer is obtained or a RuntimeException occurs while
     * rendering.
     */
    @Override
    public VideoFrame.Buffer processFrame(TextureBufferImpl buffer, Camera.CameraInfo cameraInfo, boolean mirror) {
        if (!this.enabled) {
            return buffer;
        }
        if (frameWidth != buffer.getWidth() || frameHeight != buffer.getHeight() || this.orientation != cameraInfo.orientation) {
            this.frameWidth = buffer.getWidth();
            int height = buffer.getHeight();
            this.frameHeight = height;
            this.orientation = cameraInfo.orientation;
            // Worked example for a 1280x720 input. Orientation 90 gives (270-90)%360 = 180, so the
            // output stays 1280x720, and orientation 270 gives 0. Orientation 0 gives 270, and the
            // output becomes 720x1280.
            this.rotation = (270 - this.orientation) % 360;
            // Width and height swap when the output is rotated by 90 or 270 degrees.
            if (rotation % 180 == 0) {
                outputWidth = frameWidth;
                outputHeight = height;
            } else {
                outputWidth = height;
                outputHeight = frameWidth;
            }
            // Deletes the old framebuffer's GL objects before creating a replacement at the new
            // size. The replacement is initialized just before its first use below.
            currentFrameBuffer.release();
            currentFrameBuffer = new GlFrameBuffer(this.outputWidth, this.outputHeight, this.outputFormat, this.outputType, 4, false);
            // The renderer receives the unrotated input size, not the output size.
            sceneRenderer.setCameraParams(this.frameWidth, this.frameHeight, cameraInfo.orientation);
        }

        GaltedorJavaI420BufferPool pool = bufferPool;
        // Runs on the first frame and after any output size change; otherwise the existing pool is
        // reused.
        if (pool == null || outputWidth != pool.getWidth() || outputHeight != pool.getHeight()) {
            if (pool != null) {
                pool.release();
            }
            bufferPool = new GaltedorJavaI420BufferPool(outputWidth, outputHeight, 3);
        }

        GaltedorJavaI420BufferPool currentPool = bufferPool;
        if (currentPool != null) {
            // If the pool gives no buffer, nothing is rendered and the method falls through to
            // return null.
            GaltedorJavaI420Buffer i420Buffer = currentPool.getBuffer(outputWidth, outputHeight);
            if (i420Buffer != null) {
                try {
                    GLES20.glViewport(0, 0, outputWidth, outputHeight);
                    // Initializes the new framebuffer once after a rebuild. Later frames skip this
                    // because initialized is already true.
                    if (!currentFrameBuffer.initialized) {
                        currentFrameBuffer.initialize();
                    }
                    // facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT. The front camera passes
                    // mirror through unchanged, and the back camera inverts it; for example, back
                    // camera with mirror false sends true.
                    boolean frontFacing = cameraInfo.facing == 1;
                    sceneRenderer.setRenderParams(rotation, frontFacing, mirror ^ !frontFacing);
                    // The input texture's android.graphics transform is converted to the float
                    // form the renderer takes.
                    sceneRenderer.setCameraTexture(buffer.getTextureId(), true,
                            RendererCommon.convertMatrixFromAndroidGraphicsMatrix(buffer.getTransformMatrix()));
                    GlFrameBuffer frameBuffer = currentFrameBuffer;
                    if (!frameBuffer.initialized) {
                        frameBuffer.initialize();
                    }
                    // Rendering targets the offscreen framebuffer, not the default one. The GL
                    // error checks throw on failure, which lands in the catch below.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.framebuffers[frameBuffer.currentIndex]);
                    GlUtil.checkNoGLES2Error("prepareFbo");
                    sceneRenderer.render();
                    GlUtil.checkNoGLES2Error("hyperfaceSceneRenderer.render");
                    GlFrameBuffer outputFrameBuffer = currentFrameBuffer;
                    int[] textures = outputFrameBuffer.textures;
                    int index;
                    int textureId;
                    // Falls back to -1 when the framebuffer has no textures, as after a failed
                    // initialize, or when currentIndex is out of range.
                    if (textures != null && (index = outputFrameBuffer.currentIndex) < textures.length) {
                        textureId = textures[index];
                    } else {
                        textureId = -1;
                    }
                    // Wraps the rendered RGB texture at output size with the identity transform
                    // and the input's conversion handlers, then converts it into the pooled I420
                    // buffer.
                    return new TextureBufferImpl(outputWidth, outputHeight, VideoFrame.TextureBuffer.Type.RGB, textureId,
                            androidMatrix, buffer.getToI420Handler(), buffer.getYuvConverter(), null).toI420(i420Buffer);
                } catch (RuntimeException e) {
                    timber.log.Timber.e(e);
                    return null;
                } finally {
                    // Runs on every path once a pool buffer was obtained, whether the frame
                    // succeeded or failed.
                    i420Buffer.release();
                }
            }
        }
        return null;
    }

    /**
     * Runs the job on the SurfaceTextureHelper's handler thread: directly when already on that
     * looper, otherwise posted to the handler. Without a helper or handler, the job goes to
     * pendingJobs. FaceJobSubscriber later calls this method again with it from the computation
     * scheduler.
     */
    public final void runOnThread(kotlin.jvm.functions.Function0<kotlin.Unit> job) {
        SurfaceTextureHelper localTextureHelper = this.surfaceTextureHelper;
        if (localTextureHelper != null) {
            Handler handler = localTextureHelper.getHandler();
            if (handler != null) {
                if (handler.getLooper() == Looper.myLooper()) {
                    job.invoke();
                } else {
                    handler.post(new InvokeRunnable(job));
                }
                return;
            }
        }
        this.pendingJobs.onNext(job);
    }

    /**
     * Each getter reads its subject's current value through the delegate and unboxes it to float.
     * The descriptor index matches the one its setter uses.
     */
    public final float getDistortionStrengthCheeks() {
        return ((Number) this.cheeksProperty$delegate.getValue(this, $$delegatedProperties[2])).floatValue();
    }

    public final float getDistortionStrengthEyes() {
        return ((Number) this.eyesProperty$delegate.getValue(this, $$delegatedProperties[1])).floatValue();
    }

    public final float getDistortionStrengthJaws() {
        return ((Number) this.jawsProperty$delegate.getValue(this, $$delegatedProperties[3])).floatValue();
    }

    public final float getDistortionStrengthRemainings() {
        return ((Number) this.remainingsProperty$delegate.getValue(this, $$delegatedProperties[4])).floatValue();
    }

    /**
     * Each setter stores the value through the same delegate and descriptor index as its getter.
     */
    public final void setDistortionStrengthCheeks(float value) {
        this.cheeksProperty$delegate.setValue(this, $$delegatedProperties[2], value);
    }

    public final void setDistortionStrengthEyes(float value) {
        this.eyesProperty$delegate.setValue(this, $$delegatedProperties[1], value);
    }

    public final void setDistortionStrengthJaws(float value) {
        this.jawsProperty$delegate.setValue(this, $$delegatedProperties[3], value);
    }

    public final void setDistortionStrengthRemainings(float value) {
        this.remainingsProperty$delegate.setValue(this, $$delegatedProperties[4], value);
    }

    /**
     * An immutable value holder for the four strengths. equals uses Float.compare, so NaN equals
     * NaN and 0.0F differs from -0.0F. hashCode uses floatToIntBits, which keeps it consistent
     * with equals.
     */
    public static final class DistortionStrength {
        public final float eyes;
        public final float cheeks;
        public final float jaws;
        public final float remainings;

        public DistortionStrength(float eyes, float cheeks, float jaws, float remainings) {
            this.eyes = eyes;
            this.cheeks = cheeks;
            this.jaws = jaws;
            this.remainings = remainings;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DistortionStrength) {
                    DistortionStrength that = (DistortionStrength) other;
                    if (Float.compare(this.eyes, that.eyes) == 0
                            && Float.compare(this.cheeks, that.cheeks) == 0
                            && Float.compare(this.jaws, that.jaws) == 0
                            && Float.compare(this.remainings, that.remainings) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((Float.floatToIntBits(this.eyes) * 31 + Float.floatToIntBits(this.cheeks)) * 31
                    + Float.floatToIntBits(this.jaws)) * 31) + Float.floatToIntBits(this.remainings);
        }

        @Override
        public String toString() {
            return "DistortionStrength(eyes=" + this.eyes + ", cheeks=" + this.cheeks + ", jaws=" + this.jaws
                    + ", remainings=" + this.remainings + ")";
        }
    }

    /**
     * Receives queued jobs on the computation scheduler and hands each to runOnThread. After
     * onError or onComplete, no further jobs arrive.
     */
    public final class FaceJobSubscriber extends io.reactivex.subscribers.DisposableSubscriber {
        @Override
        public void onError(Throwable t) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        }

        @Override
        public void onComplete() {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        }

        @Override
        public void onNext(Object item) {
            kotlin.jvm.functions.Function0 job = (kotlin.jvm.functions.Function0) item;
            runOnThread(job);
        }

        @Override
        public void onStart() {}

        /**
         * Exposes the protected request so the owner can grant demand for n more jobs.
         */
        final void requestJobs(long n) {
            request(n);
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
