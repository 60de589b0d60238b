/*
 * Maps each BrokerConnectionInfo to a cold Observable that runs ConnectOnSubscribe on the broker's
 * single-thread scheduler, so the blocking connect never runs on the caller's thread.
 */
package app.stomp.session;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;

public final class ConnectionInfoMapper<T, R> implements io.reactivex.functions.Function {
  public final BrokerConnector broker;

  @Override
  public Object apply(Object info) {
    BrokerConnectionInfo connectionInfo = (BrokerConnectionInfo) info;
    return io.reactivex.Observable.create(new ConnectOnSubscribe<>(this, connectionInfo)).subscribeOn(this.broker.scheduler);
  }

  public ConnectionInfoMapper(BrokerConnector broker2) {
    this.broker = broker2;
  }
}
