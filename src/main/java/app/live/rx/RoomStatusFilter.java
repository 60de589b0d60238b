package app.live.rx;

import app.ui.common.EntryOutcome;
import app.ui.common.RoomNavigationRequest.ExitRequest;

import io.reactivex.functions.Predicate;

public final class RoomStatusFilter<T> implements Predicate {
  public static final RoomStatusFilter instance = new RoomStatusFilter();
  
  @Override public boolean test(Object o) {
    ExitRequest it = (ExitRequest) o;
    // Keeps exits not caused by EntryAccepted from rooms this user watched (not hosted).
    return !(it.reason instanceof EntryOutcome.EntryAccepted) && !it.enterInfo.isHost;
  }
}
