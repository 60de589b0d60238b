package app.device;

import com.obbetra.bora.common.login.LoginManager;

import app.stomp.session.BrokerConnector;
import app.stomp.session.DestinationFilter;
import app.stomp.session.DestinationMapper;
import app.stomp.session.SubscribeFunction;
import app.stomp.session.SubscribeMapper;

import j.h.a.d.f.n.t.b;

import j2.y.d.i;

import q3.a.e0.b.a;
import q3.a.p;
import q3.a.s;
import q3.a.v;

public final class DestinationConnector {
  public static final DestinationConnector INSTANCE = new DestinationConnector();
  public static final BrokerConnector connector;

  static {
    connector = new BrokerConnector(b.Z(LoginManager.INSTANCE.observeBrokerConnectionInfo()));
  }

  /**
   * Merges two sources for one destination: sessions passed through DestinationFilter and
   * DestinationMapper, and a single client result after SubscribeFunction, mapped by
   * SubscribeMapper.
   */
  public static p connect(DestinationConnector destinationConnector, String destination, String passengerId, int flags) {
    int defaultMask = flags & 2;
    // A null destination is rejected here, before any source is built.
    if (destination == null) {
      i.j("destination");
      throw null;
    }
    final BrokerConnector connector2 = connector;
    final s[] sources = new s[2];
    sources[0] = connector2.sessions.C(new DestinationFilter<>(destination)).O(DestinationMapper.instance);
    final v firstClient = connector2.clients
        .R(connector2.scheduler)
        .f0(new SubscribeFunction<>(connector2, destination, null))
        .E();
    i.b(firstClient, "connector\n              \u2026          .firstOrError()");
    sources[1] = firstClient.v(new SubscribeMapper<>(connector2, destination));
    final p all = p.I(sources)
        .G(a.a_5, false, 2, q3.a.h.f_3);
    i.b(all, "Observable.mergeArray(\n \u2026              }\n        )");
    return all;
  }
}
