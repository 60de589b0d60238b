/*
 * Base handle for native filters. It may own an EffectParams, and that object is disposed whenever
 * the handle is cleared.
 */
package com.galtedor.hyperfacelib;

public class Filter extends WeakNativeHandle {

    public Filter(long instance) {
        super(instance);
    }

    @Override
    public void clearHandle() {
        // effectParams is disposed and set to null before the base class clears the handle, so it
        // is never disposed twice by repeated clears.
        if (effectParams != null) {
            effectParams.dispose();
            effectParams = null;
        }
        super.clearHandle();
    }

    /**
     * ChainedFilter.getFilters relies on this name to choose a subclass.
     */
    public String getName() {
        return nativeGetName(getHandle());
    }

    public native static String nativeGetName(long instance);

    /**
     * Optional owned parameters. They are released by clearHandle and left unset by the
     * constructor.
     */
    public EffectParams effectParams;
}
