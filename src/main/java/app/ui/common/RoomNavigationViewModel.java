package app.ui.common;

import app.rx.delegate.ObservableHost;

import io.reactivex.subjects.PublishSubject;

public final class RoomNavigationViewModel extends ObservableHost {
  /** Navigation requests other than Join, such as Create and Exit */
  public final PublishSubject<RoomNavigationRequest> navigationRequests = PublishSubject.create();
  /** Specifically routes Join requests; a user request to enter a new live room */
  public final PublishSubject<RoomNavigationRequest.JoinRequest> joinRequests = PublishSubject.create();

  /**
   * Join requests go only to joinRequests and all others only to navigationRequests.
   * PublishSubject keeps nothing, so requests sent before any subscriber exists are lost.
   */
  public final void navigate(RoomNavigationRequest request) {
    if (request instanceof RoomNavigationRequest.JoinRequest) {
      joinRequests.onNext((RoomNavigationRequest.JoinRequest) request);
    } else {
      navigationRequests.onNext(request);
    }
  }
}
