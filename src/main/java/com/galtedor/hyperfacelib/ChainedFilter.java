/*
 * A filter made of other filters. getFilters asks native code for the child handles once and wraps
 * each one in the Java class that matches its native name. It caches the list in filters, so later
 * calls return the same wrapper objects.
 */
package com.galtedor.hyperfacelib;

import java.util.ArrayList;
import java.util.List;

public class ChainedFilter extends Filter {

    /**
     * Static list of filter names from native code. No chained instance is needed.
     */
    public static String[] getBuiltInFilters() {
        return nativeGetBuiltInFilters();
    }

    public ChainedFilter(long instance) {
        super(instance);
    }

    /**
     * Builds the list lazily, and once filters is non-null it is never rebuilt. If native code
     * returns null, this returns null and the next call asks again. Zero handles are skipped, so
     * the list can be shorter than the native array.
     */
    public List<Filter> getFilters() {
        if (filters == null) {
            long[] handles = nativeGetFilters(getHandle());
            if (handles != null) {
                filters = new ArrayList<>();
                for (long handle : handles) {
                    if (handle != 0) {
                        // A plain Filter is made first only to read the native name. It is then
                        // replaced by a subclass wrapper for the same handle.
                        Filter filter = new Filter(handle);
                        // getName must not return null, because a switch on a null String throws
                        // NullPointerException. A name with no case keeps the plain Filter. For
                        // example, "edge" stays a Filter, since no case builds EdgeFilter.
                        switch (filter.getName()) {
                            // Some cases use a class's NAME constant and others a literal. Either
                            // way the match is an exact, case-sensitive string comparison.
                            case BilateralFilter.NAME:
                                filter = new BilateralFilter(handle);
                                break;
                            case "rgbglitch":
                                filter = new RgbGlitchFilter(handle);
                                break;
                            case "sparkle":
                                filter = new SparkleFilter(handle);
                                break;
                            case BlendFilter.NAME:
                                filter = new BlendFilter(handle);
                                break;
                            case "lowpass":
                                filter = new LowPassFilter(handle);
                                break;
                            case "illumination":
                                filter = new IlluminationFilter(handle);
                                break;
                            case "lightskinsmoothing":
                                filter = new LightSkinSmoothingFilter(handle);
                                break;
                            case "skinsmoothing":
                                filter = new SkinSmoothingFilter(handle);
                                break;
                            case "tonecurve":
                                filter = new ToneCurveFilter(handle);
                                break;
                            case "sketch":
                                filter = new SketchFilter(handle);
                                break;
                            case "highpass":
                                filter = new HighPassFilter(handle);
                                break;
                            // A handle whose name is "dualblur" becomes a DualBlurFilter, so its
                            // pass and step setters are available.
                            case DualBlurFilter.NAME:
                                filter = new DualBlurFilter(handle);
                                break;
                            case "kawaseblur":
                                filter = new KawaseBlurFilter(handle);
                                break;
                            case "sharpen":
                                filter = new SharpenFilter(handle);
                                break;
                            case "manga":
                                filter = new MangaFilter(handle);
                                break;
                            case ColorLookupFilter.NAME:
                                filter = new ColorLookupFilter(handle);
                                break;
                        }
                        // Each kept handle is added in native array order, so list indexes follow
                        // that order.
                        filters.add(filter);
                    }
                }
            }
        }
        return filters;
    }

    public native static String[] nativeGetBuiltInFilters();

    /**
     * Returns raw native handles. A zero entry is ignored by getFilters.
     */
    public native static long[] nativeGetFilters(long instance);

    /**
     * Lazy cache for getFilters. It is public, and setting it to null makes the next call query
     * native code again.
     */
    public List<Filter> filters;
}
