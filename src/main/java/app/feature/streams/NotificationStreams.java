/*
 * Holds the three notification flag caches and the two API clients they use. Each cache is keyed
 * on LoginManager's logged-in stream and uses a NotificationKind to fetch its flag.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.service.NotificationApi;
import com.galtedor.bora.api.client.service.TeamNotificationApi;
import com.obbetra.bora.common.login.LoginManager;

import app.api.ApiClient;
import app.cache.ValueCache;

public final class NotificationStreams {

  public static final NotificationStreams INSTANCE = new NotificationStreams();

  /**
   * These must be set before any NotificationKind is invoked, because the lambdas read them
   * statically.
   */
  public static final NotificationApi notificationApi = ApiClient.createApi(NotificationApi.class);
  public static final TeamNotificationApi teamNotificationApi = ApiClient.createApi(TeamNotificationApi.class);

  /**
   * Each of the three caches subscribes to observeLoggedIn separately and is paired with a
   * different kind.
   */
  public static final ValueCache<Boolean, Boolean> newChatMessageFlag =
      new ValueCache<>(LoginManager.INSTANCE.observeLoggedIn(), NotificationKind.CHAT_MESSAGE, null, null, null);
  public static final ValueCache<Boolean, Boolean> newNotificationFlag =
      new ValueCache<>(LoginManager.INSTANCE.observeLoggedIn(), NotificationKind.NEW_NOTIFICATION, null, null, null);
  public static final ValueCache<Boolean, Boolean> unconfirmedNotificationFlag =
      new ValueCache<>(LoginManager.INSTANCE.observeLoggedIn(), NotificationKind.UNCONFIRMED, null, null, null);

  private NotificationStreams() {}
}
