package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;

import q3.a.d0.f;

/**
 * On the subscribe receipt, passes (destination, TRUE) to subscriptionEvents, then releases the
 * receipt frame that sendWithReceipt retained.
 */
public final class SubscribeAckHandler<T> implements f {
  public final SubscribeFunction subscribe;

  @Override
  public final void accept(Object stompFrame) {
    StompFrame frame = (StompFrame) stompFrame;
    this.subscribe.session.subscriptionEvents.f(new j2.j_2<>(this.subscribe.destination, Boolean.TRUE));
    frame.release();
  }

  public SubscribeAckHandler(SubscribeFunction subscribeFunction) {
    this.subscribe = subscribeFunction;
  }
}
