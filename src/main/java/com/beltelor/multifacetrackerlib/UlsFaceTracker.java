package com.beltelor.multifacetrackerlib;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;

import com.galtedor.hyperfacelib.FaceInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a {@link UlsMultiTracker} for tracking faces in captured frames.
 *
 * @see #analyze(ByteBuffer, int, int, int)
 * @see #dispose()
 */
public class UlsFaceTracker {

    public static final long TERMINATION_WAIT_TIME = 1;

    public static final float ULS_MIN_FACE_SCALE_THRESHOLD = 0.5F;

    public static final float ULS_UNIT_SCALE = 40.0F;

    public final int maxFaceCount;
    public final long faceDetectionInterval;
    public final boolean useAndroidFaceDetection;
    public final UlsMultiTracker.ImageDataType imageDataType;

    public int currentFaces = 0;
    public long lastFaceDetectionTime = 0;

    public int cameraWidth = 0;
    public int cameraHeight = 0;
    public Matrix cameraMatrix = null;

    public UlsMultiTracker ulsMultiTracker;

    public ExecutorService detectionWorker = null;
    public Future<?> faceDetectionFuture = null;

    private UlsFaceTracker(Builder builder) {
        ulsMultiTracker = new UlsMultiTracker(
                builder.context,
                builder.maxFaces,
                UlsMultiTracker.UlsTrackerInterfaceType.NV21_BYTEARRAY);

        // Activation must succeed before initialise. On either failure the tracker is disposed and
        // cleared before throwing.
        if (!ulsMultiTracker.activate(builder.licenseKey)) {
            ulsMultiTracker.dispose();
            ulsMultiTracker = null;

            throw new RuntimeException("Failed to activate UlsFaceTracker");
        }
        if (!ulsMultiTracker.initialise()) {
            ulsMultiTracker.dispose();
            ulsMultiTracker = null;

            throw new RuntimeException("Failed to initialize UlsFaceTracker");
        }

        maxFaceCount = builder.maxFaces;
        faceDetectionInterval = builder.faceDetectionInterval;
        useAndroidFaceDetection = builder.useAndroidFaceDetection;
        imageDataType = builder.imageDataType;

        ulsMultiTracker.setHighPrecision(builder.highPrecision);
        ulsMultiTracker.setSticky(builder.sticky);
        ulsMultiTracker.setTrackMode(builder.trackerMode);

        // Only one of cameraMatrix and detectionWorker is ever created; the other stays null.
        if (useAndroidFaceDetection) {
            cameraMatrix = new Matrix();
        } else {
            detectionWorker = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Processes a camera frame and obtains the facial information from it.
     *
     * @param buffer        Camera image to be processed
     * @param faceDirection Direction of the captured image
     * @return Array of FaceInfo on tracked faces, or null if no face is tracked
     */
    public FaceInfo[] analyze(ByteBuffer buffer, int width, int height, int faceDirection) {
        // Passes the whole backing array, ignoring position and offset. A buffer without an
        // accessible array throws here.
        return analyze(buffer.array(), width, height, faceDirection);
    }

    /**
     * Processes a camera frame and obtains the facial information from it.
     *
     * @param array         Camera image to be processed
     * @param faceDirection Direction of the captured image
     * @return Array of FaceInfo on tracked faces, or null if no face is tracked
     */
    public FaceInfo[] analyze(byte[] array, int width, int height, int faceDirection) {
        long currentTime = System.currentTimeMillis();

        // Background detection runs only in non-Android mode, while fewer faces are tracked than
        // allowed, and after the interval has passed. The interval is counted from when the
        // previous detection finished, because the worker sets lastFaceDetectionTime.
        if (!useAndroidFaceDetection && maxFaceCount > currentFaces && currentTime - lastFaceDetectionTime > faceDetectionInterval) {
            // Only submit a new detection when no detection is pending (the future is null before the first one)
            if (faceDetectionFuture == null || faceDetectionFuture.isDone()) {
                faceDetectionFuture = detectionWorker.submit(() -> {
                    ulsMultiTracker.findFacesAndAdd(array, width, height, faceDirection, imageDataType);
                    lastFaceDetectionTime = System.currentTimeMillis();
                });
            }
        }

        // Tracking runs on every frame, whether or not a detection was submitted. Its count gates
        // the next detection.
        final int detectedFaces = ulsMultiTracker.update(array, width, height, imageDataType);
        currentFaces = detectedFaces;

        if (detectedFaces == 0) {
            return null;
        }

        // If no tracked face has a shape, the result is an empty array, not null.
        final List<Integer> eligibleFaces = getValidFaceIndices(ulsMultiTracker, detectedFaces);
        final FaceInfo[] facesInfo = new FaceInfo[eligibleFaces.size()];

        for (int i = 0; i < eligibleFaces.size(); i++) {
            int faceIndex = eligibleFaces.get(i);
            float scale = ulsMultiTracker.getScaleInImage(faceIndex);
            float[] shape66p = ulsMultiTracker.getShape66p(faceIndex);
            float[] shape3D = ulsMultiTracker.getShape3D(faceIndex);
            float[] eulerAngleRad = ulsMultiTracker.getRotationAngles(faceIndex);
            float[] pupil = ulsMultiTracker.getPupils(faceIndex);
            float[] translation = ulsMultiTracker.getTranslationInImage(faceIndex);

            facesInfo[i] = new FaceInfo(scale, ULS_UNIT_SCALE, shape66p, shape3D, eulerAngleRad, pupil, translation);
        }

        return facesInfo;
    }

    /**
     * Manually provide face data from the Android camera face detection
     *
     * @param faces  Faces detected by the camera, mapped from the camera's -1000..1000 coordinates
     * @param width  Width of current camera frame
     * @param height Height of current camera frame
     */
    public boolean addAndroidDetectedFaces(Camera.Face[] faces, int width, int height, int minFaceSize) {
        if (ulsMultiTracker == null || !useAndroidFaceDetection) {
            return false;
        }

        // The matrix is rebuilt only when the frame size changes. It exists only when
        // useAndroidFaceDetection is set, which is checked above.
        if (cameraWidth != width || cameraHeight != height) {
            cameraWidth = width;
            cameraHeight = height;

            cameraMatrix.reset();
            // Camera.Face rects span -1000..1000 on both axes. Scaling by size/2000 and then
            // shifting by half the size maps them to frame pixels. For a 640-wide frame, x = -1000
            // becomes -320 and then 0, and x = 1000 becomes 320 and then 640. Scale must come
            // before translate.
            cameraMatrix.postScale((float) cameraWidth / 2000F,
                    (float) cameraHeight / 2000F);
            cameraMatrix.postTranslate((float) cameraWidth / 2F,
                    (float) cameraHeight / 2F);
        }

        RectF[] newFaceRects = new RectF[faces.length];
        int[] minFaceSizes = new int[faces.length];

        for (int i = 0; i < newFaceRects.length; i++) {
            // mapRect changes its argument in place, so the rect is copied to leave the camera's
            // Face untouched.
            RectF copiedRect = new RectF(faces[i].rect);
            cameraMatrix.mapRect(copiedRect);

            newFaceRects[i] = copiedRect;
            // Every face gets the same minimum size.
            minFaceSizes[i] = minFaceSize;
        }

        return ulsMultiTracker.addFaces(newFaceRects, minFaceSizes);
    }

    // Keeps only faces with a shape whose scale is above half of the largest tracked face's scale
    private List<Integer> getValidFaceIndices(UlsMultiTracker multiTracker, int detectedFaces) {
        float largestBoundingArea = -1.0F;
        for (int j = 0; j < detectedFaces; j++) {
            float[] shape66p = multiTracker.getShape66p(j);
            if (shape66p != null) {
                largestBoundingArea = Math.max(largestBoundingArea, multiTracker.getScaleInImage(j));
            }
        }

        // If the largest scale is 2.0, the threshold is 1.0, and a face at exactly 1.0 is dropped
        // because the test is strict. With no shaped face at all, the threshold stays at -0.5 and
        // nothing is added.
        float areaThreshold = ULS_MIN_FACE_SCALE_THRESHOLD * largestBoundingArea;

        ArrayList<Integer> faceIndices = new ArrayList<>();
        for (int i = 0; i < detectedFaces; ++i) {
            float[] shape66p = multiTracker.getShape66p(i);

            if (shape66p != null && multiTracker.getScaleInImage(i) > areaThreshold) {
                faceIndices.add(i);
            }
        }

        return faceIndices;
    }

    /**
     * Stops the detection worker and releases the tracker
     */
    public void dispose() {
        // A second call returns here, and the setters below do nothing after disposal.
        if (ulsMultiTracker == null) {
            return;
        }

        // The worker is null in Android-detection mode. Otherwise the tracker is disposed on the
        // worker itself, after any running detection, and this waits up to
        // TERMINATION_WAIT_TIME seconds for that to happen. An interrupt is only logged.
        if (detectionWorker != null) {
            final UlsMultiTracker tracker = ulsMultiTracker;
            ulsMultiTracker = null;
            detectionWorker.execute(tracker::dispose);
            detectionWorker.shutdown();
            try {
                detectionWorker.awaitTermination(TERMINATION_WAIT_TIME, TimeUnit.SECONDS);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            return;
        }

        ulsMultiTracker.dispose();
        ulsMultiTracker = null;
    }

    /**
     * @param threadCount Number of face detection threads
     */
    public void setFaceDetectThreadNum(int threadCount) {
        if (ulsMultiTracker == null) {
            return;
        }

        ulsMultiTracker.setFaceDetectThreadNum(threadCount);
    }

    /**
     * @param size Minimum size of faces to detect
     */
    public void setMinFaceSize(int size) {
        if (ulsMultiTracker == null) {
            return;
        }

        ulsMultiTracker.setMinFaceSize(size);
    }

    /**
     * Set the confidence thresholds of the first and second level.
     *
     * @param first  Threshold of first level
     * @param second Threshold of second level
     */
    public void setTrackerConfidenceThreshold(float first, float second) {
        if (ulsMultiTracker == null) {
            return;
        }

        ulsMultiTracker.setTrackerConfidenceThreshold(first, second);
    }

    public static class Builder {
        public Context context;
        public String licenseKey;

        public int maxFaces = 1;
        /**
         * Milliseconds, compared against System.currentTimeMillis differences. Zero is allowed,
         * and then detection waits only for the previous one to finish.
         */
        public long faceDetectionInterval = 500;
        public boolean sticky = false;
        public boolean highPrecision = false;

        public UlsTrackerMode trackerMode = UlsTrackerMode.TRACK_COMBINED;
        public boolean useAndroidFaceDetection = false;
        public UlsMultiTracker.ImageDataType imageDataType = UlsMultiTracker.ImageDataType.NV21;

        public Builder(Context context, String licenseKey) {
            this.context = context;
            this.licenseKey = licenseKey;
        }

        public UlsFaceTracker build() throws RuntimeException {
            return new UlsFaceTracker(this);
        }

        public Builder faceDetectionInterval(long interval) {
            if (interval < 0) {
                throw new IllegalArgumentException("faceDetectionInterval cannot be negative value");
            }

            faceDetectionInterval = interval;
            return this;
        }

        public Builder maxFaces(int count) {
            // The accepted range is 1 to 5 inclusive. The default is 1.
            if (count < 1 || count > 5) {
                throw new IllegalArgumentException("maxFaces has to be in the range of [1, 5]");
            }

            maxFaces = count;
            return this;
        }

        public Builder setHighPrecision(boolean highPrecision) {
            this.highPrecision = highPrecision;
            return this;
        }

        public Builder setImageDataType(UlsMultiTracker.ImageDataType dataType) {
            imageDataType = dataType;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public Builder setTrackerMode(UlsTrackerMode trackerMode) {
            this.trackerMode = trackerMode;
            return this;
        }

        public Builder setUseAndroidFaceDetection(boolean useAndroidFaceDetection) {
            this.useAndroidFaceDetection = useAndroidFaceDetection;
            return this;
        }
    }
}
