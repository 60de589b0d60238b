/*
 * Face distortion handle. It reads and writes four native strength values for cheeks, eyes, jaws
 * and the remaining areas. getDistortions builds and caches Java wrappers for the child
 * distortions, choosing a subclass from each one's type string.
 */
package com.galtedor.hyperfacelib;

import java.util.ArrayList;
import java.util.List;

public class FaceDistorter extends WeakNativeHandle {

    public FaceDistorter(long instance) {
        super(instance);
    }

    /**
     * Each strength getter asks native code on every call.
     */
    public float getDistortionStrengthCheeks() {
        return nativeGetDistortionStrengthCheeks(getHandle());
    }

    public float getDistortionStrengthEyes() {
        return nativeGetDistortionStrengthEyes(getHandle());
    }

    public float getDistortionStrengthJaws() {
        return nativeGetDistortionStrengthJaws(getHandle());
    }

    public float getDistortionStrengthRemainings() {
        return nativeGetDistortionStrengthRemainings(getHandle());
    }

    /**
     * Built lazily and then kept. A null native array returns null and is retried on the next
     * call. Zero handles are skipped.
     */
    public List<Distortion> getDistortions() {
        if (distortions == null) {
            long[] wrappers = nativeGetDistortions(getHandle());
            if (wrappers != null) {
                distortions = new ArrayList<>();
                for (long wrapper : wrappers) {
                    if (wrapper != 0) {
                        // A plain Distortion is made first only to read the type, then it may be
                        // replaced for the same handle.
                        Distortion distortion = new Distortion(wrapper);
                        // type must not be null, because equals is called on it. A type other than
                        // "lens" or "control" keeps the plain Distortion.
                        String type = distortion.getType();
                        // "lens" gives a LensDistortion and "control" gives a ControlDistortion.
                        // The comparison is exact and case-sensitive.
                        if (type.equals("lens")) {
                            distortion = new LensDistortion(wrapper);
                        } else if (type.equals("control")) {
                            distortion = new ControlDistortion(wrapper);
                        }
                        // Each kept wrapper is added in native array order.
                        distortions.add(distortion);
                    }
                }
            }
        }
        return distortions;
    }

    /**
     * Each strength setter forwards its float without a range check.
     */
    public void setDistortionStrengthCheeks(float value) {
        nativeSetDistortionStrengthCheeks(getHandle(), value);
    }

    public void setDistortionStrengthEyes(float value) {
        nativeSetDistortionStrengthEyes(getHandle(), value);
    }

    public void setDistortionStrengthJaws(float value) {
        nativeSetDistortionStrengthJaws(getHandle(), value);
    }

    public void setDistortionStrengthRemainings(float value) {
        nativeSetDistortionStrengthRemainings(getHandle(), value);
    }

    public native static float nativeGetDistortionStrengthCheeks(long instance);

    public native static float nativeGetDistortionStrengthEyes(long instance);

    public native static float nativeGetDistortionStrengthJaws(long instance);

    public native static float nativeGetDistortionStrengthRemainings(long instance);

    /**
     * Returns raw native handles. A zero entry is ignored by getDistortions.
     */
    public native static long[] nativeGetDistortions(long instance);

    public native static void nativeSetDistortionStrengthCheeks(long instance, float value);

    public native static void nativeSetDistortionStrengthEyes(long instance, float value);

    public native static void nativeSetDistortionStrengthJaws(long instance, float value);

    public native static void nativeSetDistortionStrengthRemainings(long instance, float value);

    /**
     * Lazy cache for getDistortions. It is public, and setting it to null forces a fresh native
     * query.
     */
    public List<Distortion> distortions;
}
