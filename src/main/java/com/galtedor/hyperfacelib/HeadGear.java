/*
 * Wraps a native head-gear object. Each public method takes the handle from the WeakNativeHandle
 * base through getHandle() and passes it, with its arguments unchanged, to the matching static
 * native function, so the class keeps no state of its own.
 */
package com.galtedor.hyperfacelib;

public class HeadGear extends WeakNativeHandle {

    public HeadGear(long handle) {
        super(handle);
    }

    public String[] getAnimationKeys() {
        return nativeGetAnimationKeys(getHandle());
    }

    public void invalidateLightSource() {
        nativeInvalidateLightSource(getHandle());
    }

    /**
     * The three offsets go to native code in the same order they are given, with no range check on
     * the Java side.
     */
    public void setCenterOffset(int halfModeOffset, int cloakOffset, int zOrder) {
        nativeSetCenterOffset(getHandle(), halfModeOffset, cloakOffset, zOrder);
    }

    public void setPivotInfo(String animationKey, String pivotName) {
        nativeSetPivotInfo(getHandle(), animationKey, pivotName);
    }

    public void setShowTBN(boolean show) {
        nativeSetShowTBN(getHandle(), show);
    }

    public void setUseOccluder(boolean useOccluder) {
        nativeSetUseOccluder(getHandle(), useOccluder);
    }

    public static native String[] nativeGetAnimationKeys(long handle);

    public static native void nativeInvalidateLightSource(long handle);

    public static native void nativeSetCenterOffset(long handle, int halfModeOffset, int cloakOffset, int zOrder);

    public static native void nativeSetPivotInfo(long handle, String animationKey, String pivotName);

    public static native void nativeSetShowTBN(long handle, boolean enabled);

    public static native void nativeSetUseOccluder(long handle, boolean enabled);
}
