/*
 * Edge filter handle that adds nothing to Filter. ChainedFilter.getFilters never builds it.
 */
package com.galtedor.hyperfacelib;

public class EdgeFilter extends Filter {

    public EdgeFilter(long instance) {
        super(instance);
    }
}
