/*
 * Holds one face's measurements as a size, a unit scale and five float arrays. The arrays are
 * stored by reference, not copied.
 */
package com.galtedor.hyperfacelib;

public class FaceInfo {
    public final float size;
    public final float unitScale;
    public final float[] shape2d;
    public final float[] shape3d;
    /**
     * The field is final, but the array contents can still be changed by anyone who holds the
     * array.
     */
    public final float[] pose;
    public final float[] pupil;
    public final float[] position;

    /**
     * The caller's arrays are kept as given, so later changes the caller makes show through this
     * object.
     */
    public FaceInfo(float size, float unitScale, float[] shape2d, float[] shape3d, float[] pose, float[] pupil, float[] position) {
        this.size = size;
        this.unitScale = unitScale;
        this.shape2d = shape2d;
        this.shape3d = shape3d;
        this.pose = pose;
        this.pupil = pupil;
        this.position = position;
    }
}
