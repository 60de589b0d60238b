/*
 * Passes only exit requests whose reason is an EntryOutcome.EntryFlagged; a null request throws.
 */
package app.live.rx;

import app.ui.common.EntryOutcome;
import app.ui.common.RoomNavigationRequest;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCheckFilter<T> implements Predicate<RoomNavigationRequest.ExitRequest> {

  public final static TypeCheckFilter INSTANCE = new TypeCheckFilter();

  @Override
  public final boolean test(RoomNavigationRequest.ExitRequest it) {
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // A null reason fails instanceof, so such requests are filtered out.
    return it.reason instanceof EntryOutcome.EntryFlagged;
  }
}
