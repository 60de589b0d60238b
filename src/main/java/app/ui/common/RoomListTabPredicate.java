/*
 * Passes a pair only when both of its elements are MainTab.ROOM_LIST.
 */
package app.ui.common;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListTabPredicate<T> implements Predicate {
  @Override public boolean test(Object obj) {
    Pair it = (Pair) obj;
    if (it != null) {
      MainTab second = (MainTab) it.getSecond();
      return MainTab.ROOM_LIST == second && (MainTab) it.getFirst() == second;
    }
    // Reached only for a null pair, which ends in an exception rather than a false result.
    Intrinsics.checkNotNullParameter(it, "it");
    throw null;
  }

  public static final RoomListTabPredicate instance = new RoomListTabPredicate();
}
