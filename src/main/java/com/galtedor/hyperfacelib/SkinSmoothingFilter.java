/*
 * Passes a native instance handle to Filter and adds nothing else.
 */
package com.galtedor.hyperfacelib;

public class SkinSmoothingFilter extends Filter {

    public SkinSmoothingFilter(long instance) {
        super(instance);
    }
}
