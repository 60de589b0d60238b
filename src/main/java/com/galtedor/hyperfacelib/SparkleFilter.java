/*
 * Passes a native instance handle to Filter and adds nothing else.
 */
package com.galtedor.hyperfacelib;

public class SparkleFilter extends Filter {

    public SparkleFilter(long instance) {
        super(instance);
    }
}
