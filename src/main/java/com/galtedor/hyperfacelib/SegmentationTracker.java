/*
 * Runs a segmentation model on a GL texture and exposes its output as another GL texture, using
 * the three-state machine held in processing. track reads the input texture into rgbaInput through
 * bufferConverter, rotated by the orientation. It then runs hyperCut.processImage on that buffer,
 * either inline or on a single worker thread, and success moves the state to UPLOADING.
 * getMaskTextureId, called later on the same GL context, uploads rgbaInput into maskFrameTexture
 * with the inverse rotation and returns the state to IDLE. GL resources are created on the first
 * track and must be released with releaseGLResource before dispose or before attaching another
 * context.
 */
package com.galtedor.hyperfacelib;

import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;

import com.galtedor.hyperfacelib.gles.GLBufferConverter;
import com.galtedor.hyperfacelib.gles.GLFrameTexture;
import com.galtedor.hyperfast.Algorithm;
import com.galtedor.hyperfast.ColorFormat;
import com.galtedor.hyperfast.ImageSegmentationV1;
import com.galtedor.hyperfast.ModelType;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SegmentationTracker {
    public String TAG = SegmentationTracker.class.getSimpleName();
    public ImageSegmentationV1 hyperCut;
    public GLFrameTexture maskFrameTexture;
    public ByteBuffer rgbaInput;
    public HyperfaceContext context;

    public static final int STATE_IDLE = 0;
    public static final int STATE_INFERENCING = 1;
    public static final int STATE_UPLOADING = 2;

    /**
     * A single thread, so at most one asynchronous processImage runs at a time; dispose shuts it
     * down.
     */
    public final ExecutorService workerTracking = Executors.newSingleThreadExecutor();
    /**
     * Holds STATE_IDLE, STATE_INFERENCING or STATE_UPLOADING. The compare-and-set in track lets
     * only an idle tracker start a frame, so frames arriving while one is in flight or waiting for
     * upload are skipped.
     */
    public AtomicInteger processing = new AtomicInteger(0);
    public boolean asynchronous;
    /**
     * The last task submitted in asynchronous mode; releaseGLResource waits on it before freeing
     * the GL objects.
     */
    public Future<?> future;

    /**
     * These are only defaults; the constructor replaces both with the model's input size.
     */
    public int imageWidth = 640;
    public int imageHeight = 480;

    public int currentOrientation = -1;
    /**
     * The rotation used when reading the input, and its inverse used when writing the mask back;
     * both are rebuilt only when the orientation passed to track changes.
     */
    public float[] transform = new float[16];
    public float[] invTransform = new float[16];

    public GLBufferConverter bufferConverter;

    /**
     * Timings are in milliseconds from SystemClock.elapsedRealtime and stay -1 until first
     * measured.
     */
    public long preprocessingTime = -1;
    public long inferencingTime = -1;
    public long postprocessingTime = -1;

    public static class Builder {
        public boolean asynchrounous = false;
        public Algorithm algorithm = Algorithm.NONE;
        public ColorFormat colorFormat = ColorFormat.RGBA;
        public ModelType modelType = ModelType.QUANT;

        public ByteBuffer model;

        public Builder(final ByteBuffer model) {
            this.model = model;
        }

        public Builder algorithm(final Algorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder asyncMode(final boolean async) {
            this.asynchrounous = async;

            return this;
        }

        /**
         * Returns null instead of throwing when the constructor fails, for example when
         * ImageSegmentationV1.create yields null.
         */
        public SegmentationTracker build() {
            try {
                return new SegmentationTracker(this);
            } catch (RuntimeException e) {
                return null;
            }
        }

        public Builder colorFormat(final ColorFormat colorFormat) {
            this.colorFormat = colorFormat;
            return this;
        }

        public Builder modeType(final ModelType modelType) {
            this.modelType = modelType;
            return this;
        }
    }

    private SegmentationTracker(final Builder builder) throws RuntimeException {
        asynchronous = builder.asynchrounous;

        hyperCut = ImageSegmentationV1.create(builder.model, builder.algorithm,
                builder.colorFormat, builder.modelType);

        if (hyperCut == null) {
            Log.e(TAG, "SegmentationTracker construction failed.");
            throw new RuntimeException("SegmentationTracker construction failed");
        }

        imageWidth = hyperCut.getInputWidth();
        imageHeight = hyperCut.getInputHeight();
    }

    /**
     * Set by initGl once the texture and converter exist and cleared by releaseGLResource;
     * attachHyperfaceContext and dispose check it.
     */
    public final AtomicBoolean hasGLResources = new AtomicBoolean(false);

    /**
     * Needs a current GL context. If texture initialization fails, the half-built texture is
     * released and false is returned, leaving hasGLResources false so the next track tries again.
     */
    private boolean initGl() {
        if (hasGLResources.get()) {
            return true;
        }

        if (maskFrameTexture == null) {
            maskFrameTexture = new GLFrameTexture(imageWidth, imageHeight, false, false);
            if (!maskFrameTexture.initialize()) {
                maskFrameTexture.release();
                maskFrameTexture = null;
                Log.e(TAG, "Failed to initialized GLFrameTexture");
                return false;
            }
        }

        if (bufferConverter == null) {
            bufferConverter = new GLBufferConverter(imageWidth, imageHeight);
        }

        hasGLResources.set(true);

        return true;
    }

    public void attachHyperfaceContext(final HyperfaceContext context) {
        // Re-attaching the same context is allowed, but switching to another one while GL objects
        // exist throws.
        if (this.context != context && hasGLResources.get()) {
            throw new IllegalStateException("releaseGLResource has to be called first before calling the attachHyperfaceContext");
        }
        this.context = context;
    }

    public void dispose() {
        if (hasGLResources.get()) {
            Log.e(TAG, "releaseGLResource has to be called first before calling dispose");
        }
        // Waits without a time limit for any pending inference, so hyperCut is not released while
        // the worker uses it. If interrupted, the interrupt flag is restored and hyperCut is kept.
        try {
            workerTracking.shutdown();
            workerTracking.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }

        if (hyperCut != null) {
            hyperCut.release();
            hyperCut = null;
        }
    }

    /** Get inferencing time */
    public long getInferencingTime() {
        // Each timing getter reports -1 whenever no context is attached, whatever value was last
        // measured.
        if (context == null) { // No context attached
            return -1;
        }

        return inferencingTime;
    }

    public int getMaskTextureId() {
        // Without a texture there is nothing to upload into. A pending UPLOADING state drops back
        // to IDLE so track can start again, and 0 stands for no texture id.
        if (maskFrameTexture == null) {
            processing.compareAndSet(STATE_UPLOADING, STATE_IDLE);
            return 0;
        }

        // In IDLE or INFERENCING, the last uploaded mask is returned unchanged, which may come
        // from an earlier frame.
        if (processing.get() != STATE_UPLOADING) {
            return maskFrameTexture.getTextureId();
        }

        // The state is reset before throwing so a failed call does not block later tracking.
        if (context == null) {
            processing.set(STATE_IDLE);
            throw new IllegalStateException("SegmentationTracker.attachHyperfaceContext() has to be called before calling SegmentationTracker.getMaskTextureId()");
        } else if (!context.isValidGLContext()) {
            processing.set(STATE_IDLE);
            throw new IllegalStateException("SegmentationTracker.getMaskTextureId() has to be called on the same gl context as HyperfaceContext.attachCurrentGLContext()");
        }

        long startTime = SystemClock.elapsedRealtime();

        // The inverse rotation undoes the one applied when the input was read, so the mask lines
        // up with the source texture.
        bufferConverter.writeRgbaBufferToTexture(rgbaInput, maskFrameTexture, invTransform);
        processing.set(STATE_IDLE);

        postprocessingTime = SystemClock.elapsedRealtime() - startTime;

        return maskFrameTexture.getTextureId();
    }

    public long getPostprocessingTime() {
        if (context == null) { // No context attached
            return -1;
        }

        return postprocessingTime;
    }

    public long getPreprocessingTime() {
        if (context == null) { // No context attached
            return -1;
        }

        return preprocessingTime;
    }

    public boolean isHyperfaceContextAttached() {
        return context != null;
    }

    public void releaseGLResource() {
        // Only checked when some GL context is current; with none current, the release still goes
        // ahead.
        if (HyperfaceContext.hasGLContextOnCurrentThread() && context != null && !context.isValidGLContext()) {
            throw new IllegalStateException("SegmentationTracker.releaseGLResource() has to be called on the same gl context as HyperfaceContext.attachCurrentGLContext()");
        }

        try {
            if (future != null) {
                // Waits at most 500 ms for a pending asynchronous inference; a timeout, interrupt
                // or task failure is ignored and the release continues.
                future.get(500, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {

        } finally {
            future = null;
        }

        if (bufferConverter != null) {
            bufferConverter.release();
            bufferConverter = null;
        }

        if (maskFrameTexture != null) {
            maskFrameTexture.release();
            maskFrameTexture = null;
        }

        // Back to IDLE so the next track, which recreates GL resources through initGl, is not held
        // up by a pending upload.
        processing.set(STATE_IDLE);
        hasGLResources.set(false);
    }

    public void track(final int textureId, boolean oes, int orientation) {
        long startTime = SystemClock.elapsedRealtime();

        // The start time is taken before the state check, so on the first frame preprocessingTime
        // also covers initGl and the buffer allocation.
        if (hyperCut == null || !processing.compareAndSet(STATE_IDLE, STATE_INFERENCING)) {
            return;
        }

        if (!initGl()) {
            processing.set(STATE_IDLE);
            return;
        }

        if (rgbaInput == null) {
            // Four bytes per pixel at the model input size; 640 by 480 gives 1,228,800 bytes. It
            // is allocated once and reused for every frame.
            rgbaInput = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
        }

        // These checks run after the state has moved to INFERENCING, so each one resets it to IDLE
        // before throwing.
        if (context == null) {
            processing.set(STATE_IDLE);
            throw new IllegalStateException("SegmentationTracker.attachHyperfaceContext has to be called before calling SegmentationTracker.track()");
        } else if (!context.isValidGLContext()) {
            processing.set(STATE_IDLE);
            throw new IllegalStateException("SegmentationTracker.track() has to be called on the same gl context as HyperfaceContext.attachCurrentGLContext()");
        }

        if (currentOrientation != orientation) {
            // Rotates about +z by orientation degrees, and about -z by the same angle for the
            // inverse; for 90 the pair is +90 and -90 degrees.
            Matrix.setRotateM(transform, 0, orientation, 0, 0, 1);
            Matrix.setRotateM(invTransform, 0, orientation, 0, 0, -1);
            currentOrientation = orientation;
        }

        bufferConverter.readTextureToRgbaBuffer(textureId, oes, rgbaInput, transform);
        preprocessingTime = SystemClock.elapsedRealtime() - startTime;

        if (asynchronous) {
            // processImage runs on the worker with the shared rgbaInput. The state stays
            // INFERENCING until it finishes, which stops track from overwriting the buffer in the
            // meantime.
            future = workerTracking.submit(() -> {
                long inferStartTime = SystemClock.elapsedRealtime();

                if (hyperCut.processImage(rgbaInput)) {
                    processing.set(STATE_UPLOADING);
                    inferencingTime = SystemClock.elapsedRealtime() - inferStartTime;
                } else {
                    processing.set(STATE_IDLE);
                }
            });
        } else
        {
            long inferStartTime = SystemClock.elapsedRealtime();

            // The synchronous path does the same on the calling thread; a failed inference returns
            // to IDLE with no upload pending.
            if (hyperCut.processImage(rgbaInput)) {
                processing.set(STATE_UPLOADING);
                inferencingTime = SystemClock.elapsedRealtime() - inferStartTime;
            } else {
                processing.set(STATE_IDLE);
            }
        }
    }
}
