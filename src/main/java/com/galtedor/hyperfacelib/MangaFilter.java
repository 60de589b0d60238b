/*
 * Filter with four native settings, color blend factor, pattern count, pattern direction and
 * pattern thickness, each forwarded unchanged under getHandle() with nothing stored in Java.
 */
package com.galtedor.hyperfacelib;

public class MangaFilter extends Filter {
    public static final String NAME = "manga";

    public MangaFilter(long nativeHandle) {
        super(nativeHandle);
    }

    public void setColorBlendFactor(float colorBlendFactor) {
        nativeSetColorBlendFactor(getHandle(), colorBlendFactor);
    }

    /**
     * The pattern count is an int, while the thickness set below is a float.
     */
    public void setPatternCount(int patternCount) {
        nativeSetPatternCount(getHandle(), patternCount);
    }

    /**
     * The direction is an integer, so fractional degrees cannot be passed.
     */
    public void setPatternDirectionDegree(int patternDirectionDegree) {
        nativeSetPatternDirectionDegree(getHandle(), patternDirectionDegree);
    }

    public void setPatternThickness(float patternThickness) {
        nativeSetPatternThickness(getHandle(), patternThickness);
    }

    public static native void nativeSetColorBlendFactor(long handle, float colorBlendFactor);

    public static native void nativeSetPatternCount(long handle, int patternCount);

    public static native void nativeSetPatternDirectionDegree(long handle, int patternDirectionDegree);

    public static native void nativeSetPatternThickness(long handle, float patternThickness);
}
