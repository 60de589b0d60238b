/*
 * Color lookup filter handle. Its one setter sends a texture name to native code.
 */
package com.galtedor.hyperfacelib;

public class ColorLookupFilter extends Filter {

    /**
     * Matched by ChainedFilter.getFilters to build this class.
     */
    public static final String NAME = "colorlookup";

    public ColorLookupFilter(long instance) {
        super(instance);
    }

    public void setTextureName(String textureName) {
        nativeSetTextureName(getHandle(), textureName);
    }

    public native static void nativeSetTextureName(long instance, String textureName);
}
