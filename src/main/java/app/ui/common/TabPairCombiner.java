/*
 * Builds a new pair from the given pair's second tab and the new tab, dropping the first tab; a
 * null argument fails the not-null checks.
 */
package app.ui.common;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TabPairCombiner<T1, T2, R> implements BiFunction {
  @Override public Object apply(Object o, Object o2) {
    Pair pair = (Pair) o;
    MainTab newTab = (MainTab) o2;
    Intrinsics.checkNotNullParameter(pair, "pair");
    Intrinsics.checkNotNullParameter(newTab, "newTab");
    return new Pair<>(pair.getSecond(), newTab);
  }

  public static final TabPairCombiner instance = new TabPairCombiner();
}
