/*
 * Owns a native parameter set and the Java Parameter wrappers that belong to it. dispose releases
 * every non-null parameter, empties the list, calls nativeDelete on the handle, and then runs the
 * base dispose. invalidate pushes one parameter into an effect through native code.
 */
package com.galtedor.hyperfacelib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EffectParams extends StrongNativeHandle {

    public EffectParams(long instance, Parameter<?>[] params) {
        super(instance);

        if (params != null) {
            // Copied into a resizable list so that dispose() can clear it.
            parameters = new ArrayList<>(Arrays.asList(params));
        } else {
            // With no params, the list is empty and cannot be added to.
            parameters = Collections.emptyList();
        }
    }

    /**
     * Parameters are disposed before nativeDelete runs on this handle, and super.dispose comes
     * after nativeDelete, so the handle is still available to nativeDelete.
     */
    @Override
    public void dispose() {
        for (Parameter<?> parameter : parameters) {
            // Null slots from the source array are kept in the list but skipped here.
            if (parameter != null) {
                parameter.dispose();
            }
        }
        parameters.clear();

        nativeDelete(getHandle());
        super.dispose();
    }

    /**
     * Returns the live list, not a copy, so it is empty after dispose.
     */
    public List<Parameter<?>> getParameters() {
        return parameters;
    }

    /**
     * Does nothing if either argument is null. Otherwise it passes this object's handle, the
     * effect handle and the parameter handle to native code.
     */
    public void invalidate(WeakNativeHandle effect, Parameter<?> parameter) {
        if (effect != null && parameter != null) {
            nativeSetValueOnEffect(getHandle(), effect.getHandle(), parameter.getHandle());
        }
    }

    public native static void nativeDelete(long instance);

    public native static void nativeSetValueOnEffect(long instance, long effect, long parameter);

    public final List<Parameter<?>> parameters;
}
