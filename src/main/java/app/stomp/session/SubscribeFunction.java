/*
 * Turns a connected StompClient into a Single that sends SUBSCRIBE for one destination and waits
 * for the broker's RECEIPT. It reports the receipt through SubscribeAckHandler and yields a
 * StompSession holding the subscription id.
 */
package app.stomp.session;

import io.netty.handler.codec.Headers;
import io.netty.handler.codec.stomp.DefaultStompFrame;
import io.netty.handler.codec.stomp.StompCommand;
import io.netty.handler.codec.stomp.StompHeaders;

import timber.log.Timber;

public final class SubscribeFunction<T, R> implements io.reactivex.functions.Function {
  public final BrokerConnector session;
  public final String destination;
  public final String senderId;

  @Override
  public Object apply(Object client) {
    StompClient stomp = (StompClient) client;
    DefaultStompFrame frame = new DefaultStompFrame(StompCommand.SUBSCRIBE);
    Headers headers = frame.headers();
    headers.set(StompHeaders.DESTINATION, this.destination);

    if (this.senderId != null) {
      // With senderId abc the selector reads sender-id <> 'abc', asking the broker to hold back
      // messages whose sender-id header equals abc.
      headers.set("selector", "sender-id <> '" + this.senderId + "'");
    }
    String nextId = Long.toString(stomp.receiptCounter.incrementAndGet());
    headers.set(StompHeaders.ID, nextId);
    Timber.Tree c = Timber.asTree();
    // Single.fromFuture blocks while waiting, and subscribeOn keeps that wait on the broker's
    // single thread.
    return io.reactivex.Single.fromFuture(stomp.sendWithReceipt(frame)).subscribeOn(this.session.scheduler)
            .doOnSuccess(new SubscribeAckHandler<>(this))
            .map(new SessionCreator<>(stomp, nextId));
  }

  public SubscribeFunction(BrokerConnector brokerConnector, String destination2, String str) {
    this.session = brokerConnector;
    this.destination = destination2;
    this.senderId = str;
  }
}
