package app.main.roomlist;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionEventFilter<T> implements Predicate<j.j.a.c.a> {
  public static final SelectionEventFilter INSTANCE = new SelectionEventFilter<>();

  @Override
  public boolean test(j.j.a.c.a event) {
    Intrinsics.checkNotNullParameter(event, "it");
    // Only events of these two types pass; every other event type is dropped.
    return (event instanceof j.j.a.c.d) || (event instanceof j.j.a.c.c);
  }
}
