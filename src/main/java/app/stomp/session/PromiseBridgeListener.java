/*
 * Copies only a failed outcome of a Netty future onto a promise. Success is left to whoever
 * completes the promise, such as ConnectHandler with the CONNECTED frame.
 */
package app.stomp.session;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import io.netty.util.concurrent.Promise;

public final class PromiseBridgeListener implements GenericFutureListener {
  public final Promise promise;

  @Override
  public final void operationComplete(Future future) {
    Promise promise2 = this.promise;
    if (!future.isSuccess()) {
      promise2.tryFailure(future.cause());
    }
  }

  public PromiseBridgeListener(Promise promise2) {
    this.promise = promise2;
  }
}
