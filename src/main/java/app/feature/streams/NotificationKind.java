/*
 * Lambdas for the notification flag caches. Each instance holds a kind code that chooses which
 * "has new" request to make when the login state changes. All three kinds emit false while logged
 * out, without touching the network.
 */
package app.feature.streams;

public final class NotificationKind extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Boolean>> implements kotlin.jvm.functions.Function1<Boolean, io.reactivex.Observable<Boolean>> {

  public static final NotificationKind CHAT_MESSAGE = new NotificationKind(0);
  public static final NotificationKind NEW_NOTIFICATION = new NotificationKind(1);
  public static final NotificationKind UNCONFIRMED = new NotificationKind(2);

  public final int kind;

  public NotificationKind(int kind) {
    super(1);
    this.kind = kind;
  }

  @Override
  public io.reactivex.Observable<Boolean> invoke(Boolean isLoggedIn) {
    // The kind codes 0, 1 and 2 match the three constants above. Unboxing isLoggedIn throws if it
    // is null.
    switch (kind) {
      case 0: return isLoggedIn ? NotificationStreams.notificationApi.hasNewChatMessage().toObservable() : io.reactivex.Observable.just(false);
      case 1: return isLoggedIn ? NotificationStreams.notificationApi.hasNewNotification().toObservable() : io.reactivex.Observable.just(false);
      case 2:
        // The unconfirmed team-notification response is first mapped to a Boolean before being
        // emitted.
        return isLoggedIn
            ? NotificationStreams.teamNotificationApi.hasUnconfirmedNotifications()
                .map(UnconfirmedNotificationMapper.instance)
                .toObservable()
            : io.reactivex.Observable.just(false);
      // Any other kind code executes throw null, which raises a NullPointerException.
      default: throw null;
    }
  }
}
