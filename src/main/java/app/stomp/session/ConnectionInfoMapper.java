package app.stomp.session;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;

/**
 * Turns each connection info into a source that performs the blocking connect only when
 * subscribed.
 */
public final class ConnectionInfoMapper<T, R> implements q3.a.d0.j_2 {
  public final BrokerConnector broker;

  @Override
  public Object apply(Object info) {
    BrokerConnectionInfo connectionInfo = (BrokerConnectionInfo) info;
    return q3.a.p.p(new ConnectOnSubscribe<>(this, connectionInfo)).c0(this.broker.scheduler);
  }

  public ConnectionInfoMapper(BrokerConnector broker2) {
    this.broker = broker2;
  }
}
