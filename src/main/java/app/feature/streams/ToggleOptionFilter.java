package app.feature.streams;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Adds or drops one option id in a set of options. The remove branch returns a new set and leaves
 * the input unchanged.
 */
public final class ToggleOptionFilter extends j2.y.d.j_2 implements j2.y.c.l<Set<? extends Integer>, Set<? extends Integer>> {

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
      result = q3.a.h0.a.g3(current, optionId);
    } else {
      // Copies the set without the first element equal to the option.
      Integer option = optionId;
      // LinkedHashSet keeps the input's iteration order. Because a set holds the option at most
      // once, the result is the input minus that option, or an equal copy if it is absent.
      HashSet<Integer> remaining = new LinkedHashSet<>(q3.a.h0.a.S2(current.size()));
      Iterator<? extends Integer> iterator = current.iterator();
      boolean removed = false;
      while (iterator.hasNext()) {
        Integer element = iterator.next();
        boolean keep = true;
        if (!removed && j2.y.d.i.a(element, option)) {
          removed = true;
          keep = false;
        }
        if (keep) {
          remaining.add(element);
        }
      }
      result = remaining;
    }
    return result;
  }
}
