/*
 * Delivers one frame, already retained by processStompFrame, to the client's responseListener as a
 * succeeded future. An exception from the listener fails the whole client through fail.
 */
package app.stomp.session;

import io.netty.handler.codec.stomp.StompFrame;

public class FrameDeliveryTask implements Runnable {
  public final StompClient client;
  public final StompFrame frame;

  public FrameDeliveryTask(StompClient client, StompFrame frame) {
    this.client = client;
    this.frame = frame;
  }

  @Override // java.lang.Runnable
  public void run() {
    try {
      client.responseListener.operationComplete(this.client.eventExecutor.newSucceededFuture(this.frame));
    } catch (Exception ex) {
      this.client.fail(ex);
    }
  }
}
