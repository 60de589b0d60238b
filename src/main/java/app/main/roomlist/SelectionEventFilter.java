/*
 * Predicate for tab selection event streams that passes selected and reselected events and drops
 * every other kind, such as unselected events, so downstream code sees only events where a tab was
 * chosen.
 */
package app.main.roomlist;

import com.jakewharton.rxbinding3.material.TabLayoutSelectionEvent;
import com.jakewharton.rxbinding3.material.TabLayoutSelectionReselectedEvent;
import com.jakewharton.rxbinding3.material.TabLayoutSelectionSelectedEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionEventFilter<T> implements Predicate<TabLayoutSelectionEvent> {
  public static final SelectionEventFilter INSTANCE = new SelectionEventFilter<>();

  @Override
  public boolean test(TabLayoutSelectionEvent event) {
    Intrinsics.checkNotNullParameter(event, "it");
    return (event instanceof TabLayoutSelectionSelectedEvent) || (event instanceof TabLayoutSelectionReselectedEvent);
  }
}
