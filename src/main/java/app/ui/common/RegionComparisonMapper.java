package app.ui.common;

import app.data.optional.Optional;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a pair of regions to two flags: whether the first region is absent or equal to
 * the second, and whether the second region is present.
 */
public final class RegionComparisonMapper<T, R> implements Function {
  @Override public Object apply(Object obj) {
    Pair pair = (Pair) obj;
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
    Optional first = (Optional) pair.getFirst();
    Optional second = (Optional) pair.getSecond();
    // Both Optionals must be non-null. For example, (A, A) gives [true, true], (A, empty) gives
    // [false, false] and (empty, B) gives [true, true].
    return io.reactivex.Observable.fromArray(
        new Boolean[] { (first.isPresent() && !Intrinsics.areEqual(first, second)) ? false : true,
            second.isPresent() });
  }

  public static final RegionComparisonMapper instance = new RegionComparisonMapper();
}
