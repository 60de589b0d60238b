package app.live.room;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class TrueFilter<T> implements Predicate<Boolean> {

  public final static TrueFilter INSTANCE = new TrueFilter();

  @Override
  public final boolean test(Boolean it) {
    if (it == null) {
      Intrinsics.throwParameterIsNullException("it");
      throw null;
    }
    return it;
  }
}
