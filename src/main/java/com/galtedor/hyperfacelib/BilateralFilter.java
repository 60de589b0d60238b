/*
 * Bilateral filter handle. Its two setters forward float values to native code through the stored
 * handle.
 */
package com.galtedor.hyperfacelib;

public class BilateralFilter extends Filter {

    /**
     * ChainedFilter.getFilters compares native filter names against this value to build this
     * subclass.
     */
    public static final String NAME = "bilateral";

    public BilateralFilter(long instance) {
        super(instance);
    }

    /**
     * Forwarded as is. No range is checked on the Java side.
     */
    public void setDistanceNormalizationFactor(float value) {
        nativeSetDistanceNormalizationFactor(getHandle(), value);
    }

    public void setTexelStepSize(float value) {
        nativeSetTexelStepSize(getHandle(), value);
    }

    public native static void nativeSetDistanceNormalizationFactor(long instance, float value);

    public native static void nativeSetTexelStepSize(long instance, float value);
}
