/*
 * Runs when the broker acknowledges a SUBSCRIBE: it publishes the destination paired with TRUE on
 * the connector's subscriptionEvents, then releases the RECEIPT frame that processStompFrame
 * retained for the caller.
 */
package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;

import io.reactivex.functions.Consumer;

public final class SubscribeAckHandler<T> implements Consumer {
  public final SubscribeFunction subscribe;

  @Override
  public final void accept(Object stompFrame) {
    StompFrame frame = (StompFrame) stompFrame;
    this.subscribe.session.subscriptionEvents.onNext(new kotlin.Pair<>(this.subscribe.destination, Boolean.TRUE));
    frame.release();
  }

  public SubscribeAckHandler(SubscribeFunction subscribeFunction) {
    this.subscribe = subscribeFunction;
  }
}
