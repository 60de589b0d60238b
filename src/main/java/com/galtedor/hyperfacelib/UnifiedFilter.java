/*
 * Passes a native instance handle to Filter and adds nothing else.
 */
package com.galtedor.hyperfacelib;

public class UnifiedFilter extends Filter {

    public UnifiedFilter(long instance) {
        super(instance);
    }
}
