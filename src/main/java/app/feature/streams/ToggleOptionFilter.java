/*
 * Computes a new option set with one option added or removed. This suits update functions that
 * must not change the set passed in.
 */
package app.feature.streams;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ToggleOptionFilter extends kotlin.jvm.internal.Lambda<Set<? extends Integer>> implements kotlin.jvm.functions.Function1<Set<? extends Integer>, Set<? extends Integer>> {

  public final boolean retain;

  public final int optionId;

  public ToggleOptionFilter(boolean retain, int optionId) {
    super(1);
    this.retain = retain;
    this.optionId = optionId;
  }

  @Override
  public Set<? extends Integer> invoke(Set<? extends Integer> current) {
    Set<? extends Integer> result;
    if (retain) {
      // plus returns a new set that includes optionId. For example, {1, 2} with optionId 3 gives
      // {1, 2, 3}, and an option already present leaves the contents unchanged.
      result = kotlin.collections.SetsKt.plus((Set<Integer>) current, optionId);
    } else {
      // Copies the set without the option; the input stays unchanged.
      result = kotlin.collections.SetsKt.minus((Set<Integer>) current, optionId);
    }
    return result;
  }
}
