/*
 * Dual blur filter handle. It forwards an int pass count and a float pixel step to native code.
 */
package com.galtedor.hyperfacelib;

public class DualBlurFilter extends Filter {

    /**
     * Matched by ChainedFilter.getFilters to build this class.
     */
    public static final String NAME = "dualblur";

    public DualBlurFilter(long instance) {
        super(instance);
    }

    /**
     * The int is passed as is. Zero or negative values are not checked here.
     */
    public void setNumberOfPass(int value) {
        nativeSetNumberOfPass(getHandle(), value);
    }

    public void setPixelStep(float value) {
        nativeSetPixelStep(getHandle(), value);
    }

    public native static void nativeSetNumberOfPass(long instance, int value);

    public native static void nativeSetPixelStep(long instance, float value);
}
