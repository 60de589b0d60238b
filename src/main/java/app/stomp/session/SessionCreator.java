/*
 * Ignores its input and pairs the stored client with the stored subscription id in a new
 * StompSession; SubscribeFunction maps each acknowledged SUBSCRIBE through it.
 */
package app.stomp.session;

public final class SessionCreator<T, R> implements io.reactivex.functions.Function<T, R> {
  public final StompClient client;
  public final String id;

  @Override
  public Object apply(Object it) {
    StompClient stompClient = this.client;
    String nextId = this.id;
    return new BrokerConnector.StompSession(stompClient, nextId);
  }

  public SessionCreator(StompClient stompClient, String str) {
    this.client = stompClient;
    this.id = str;
  }
}
