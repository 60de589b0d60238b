// STAND-IN for the UlSee multi-face tracker SDK (a native library, not served by Maven Central).
// It carries only the members UlsFaceTracker calls and tracks nothing. activate() always refuses:
// no licence key is accepted here, so the app's face tracking runs its unlicensed path.
package com.beltelor.multifacetrackerlib;

import android.content.Context;
import android.graphics.RectF;

public class UlsMultiTracker {

    public enum UlsTrackerInterfaceType { NV21_BYTEARRAY }

    public enum ImageDataType { NV21 }

    public UlsMultiTracker(Context context, int maxFaces, UlsTrackerInterfaceType interfaceType) {
    }

    public boolean activate(String licenseKey) {
        return false;
    }

    public boolean initialise() {
        return false;
    }

    public void dispose() {
    }

    public void setHighPrecision(boolean highPrecision) {
    }

    public void setSticky(boolean sticky) {
    }

    public void setTrackMode(UlsTrackerMode mode) {
    }

    public void setFaceDetectThreadNum(int threadCount) {
    }

    public void setMinFaceSize(int size) {
    }

    public void setTrackerConfidenceThreshold(float first, float second) {
    }

    public boolean findFacesAndAdd(byte[] data, int width, int height, int faceDirection, ImageDataType type) {
        return false;
    }

    public boolean addFaces(RectF[] rects, int[] minFaceSizes) {
        return false;
    }

    public int update(byte[] data, int width, int height, ImageDataType type) {
        return 0;
    }

    public float getScaleInImage(int face) {
        return 0f;
    }

    public float[] getShape66p(int face) {
        return null;
    }

    public float[] getShape3D(int face) {
        return null;
    }

    public float[] getRotationAngles(int face) {
        return null;
    }

    public float[] getPupils(int face) {
        return null;
    }

    public float[] getTranslationInImage(int face) {
        return null;
    }
}
