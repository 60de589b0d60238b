/*
 * Turns a destination name into a stream of string messages from one broker connector shared by
 * the process. The static connector is built once from the login manager's connection info. Each
 * connect call merges two sources: messages already arriving on sessions for that destination, and
 * a subscription made through the first available client.
 */
package app.device;

import com.obbetra.bora.common.login.LoginManager;

import app.stomp.session.BrokerConnector;
import app.stomp.session.DestinationFilter;
import app.stomp.session.DestinationMapper;
import app.stomp.session.SubscribeFunction;
import app.stomp.session.SubscribeMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class DestinationConnector {
  public static final DestinationConnector INSTANCE = new DestinationConnector();
  public static final BrokerConnector connector;

  static {
    // Built once at class load, so every destination shares this connector and its session and
    // client streams.
    connector = new BrokerConnector(FormatUtils.INSTANCE.filterSome(LoginManager.INSTANCE.observeBrokerConnectionInfo()));
  }

  public static Observable<String> connect(DestinationConnector destinationConnector, String destination, String passengerId, int flags) {
    int defaultMask = flags & 2;
    // A null destination fails at once with a NullPointerException, before any stream is built.
    if (destination == null) {
      Intrinsics.checkNotNullParameter(destination, "destination");
      throw null;
    }
    final BrokerConnector connector2 = connector;
    final ObservableSource<String>[] sources = new ObservableSource[2];
    sources[0] = connector2.sessions.filter(new DestinationFilter<>(destination)).map(DestinationMapper.INSTANCE);
    // firstOrError takes only the first client that arrives and errors if the client stream
    // completes without one; that client goes through SubscribeFunction on the connector's
    // scheduler.
    final Single<BrokerConnector.StompSession> firstClient = connector2.clients
        .observeOn(connector2.scheduler)
        .switchMapSingle(new SubscribeFunction<>(connector2, destination, null))
        .firstOrError();
    Intrinsics.checkNotNullExpressionValue(firstClient, "connector\n              \u2026          .firstOrError()");
    sources[1] = firstClient.flatMapObservable(new SubscribeMapper<>(connector2, destination));
    // Messages from both sources interleave in arrival order, and an error from either one ends
    // the merged stream.
    final Observable<String> all = Observable.mergeArray(sources);
    Intrinsics.checkNotNullExpressionValue(all, "Observable.mergeArray(\n \u2026              }\n        )");
    return all;
  }

  /**
   * Shorthand that uses the shared INSTANCE and fixed values for the other parameters.
   */
  public static Observable<String> connect(String destination) {
    return connect(INSTANCE, destination, null, 2);
  }
}
