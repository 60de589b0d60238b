/*
 * Orders (index, view) pairs by how far each view's midpoint along one axis lies from a fixed
 * center coordinate, so sorting puts the closest view first.
 */
package app.ui.snap;

import android.view.View;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<T> {
    public final OrientationHelper orientationHelper;
    public final int center;

    public DistanceComparator(OrientationHelper orientationHelper, int center) {
        this.orientationHelper = orientationHelper;
        this.center = center;
    }

    @Override
    public final int compare(final T t1, final T t2) {
        // Elements must be Pairs whose second value is a View, or the casts throw
        // ClassCastException.
        Pair vc1 = (Pair) t1;
        int itemStart1 = orientationHelper.getDecoratedStart((View) vc1.getSecond());
        // Midpoint is start plus half the measurement: start 300 and measurement 200 give 400,
        // which lies 116 from a center of 516.
        int itemSize1 = Math.abs(itemStart1 + orientationHelper.getDecoratedMeasurement((View) vc1.getSecond()) / 2 - center);
        Pair vc2 = (Pair) t2;
        int itemStart2 = orientationHelper.getDecoratedStart((View) vc2.getSecond());
        int itemSize2 = Math.abs(itemStart2 + orientationHelper.getDecoratedMeasurement((View) vc2.getSecond()) / 2 - center);
        return ComparisonsKt.compareValues(itemSize1, itemSize2);
    }
}
