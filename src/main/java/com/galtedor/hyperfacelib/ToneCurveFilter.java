/*
 * Passes a native instance handle to Filter and adds nothing else.
 */
package com.galtedor.hyperfacelib;

public class ToneCurveFilter extends Filter {

    public ToneCurveFilter(long instance) {
        super(instance);
    }
}
