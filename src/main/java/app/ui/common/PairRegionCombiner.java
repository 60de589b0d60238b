/*
 * Combines a pair and a region Optional into a new pair of the old pair's second element and the
 * region, dropping the first element; either argument being null fails the not-null checks.
 */
package app.ui.common;

import app.data.optional.Optional;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairRegionCombiner<T1, T2, R> implements BiFunction {
  @Override public Object apply(Object o, Object o2) {
    Pair pair = (Pair) o;
    Optional region = (Optional) o2;
    Intrinsics.checkNotNullParameter(pair, "pair");
    Intrinsics.checkNotNullParameter(region, "region");
    Object second = pair.getSecond();
    return new Pair<>(second, region);
  }

  public static final PairRegionCombiner instance = new PairRegionCombiner();
}
