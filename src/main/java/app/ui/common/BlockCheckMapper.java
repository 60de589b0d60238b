/*
 * Turns a device block-check response into a Completable that fails with RoomFlowException when
 * the device is blocked and otherwise completes at once.
 */
package app.ui.common;

import com.galtedor.bora.api.client.model.DeviceBlockCheckResponse;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import kotlin.jvm.internal.Intrinsics;

public final class BlockCheckMapper<T, R> implements Function {
  @Override public Object apply(Object obj) {
    DeviceBlockCheckResponse it = (DeviceBlockCheckResponse) obj;
    Intrinsics.checkNotNullParameter(it, "it");

    return it.getBlocked() ? Completable.error(new RoomFlowException())
        : CompletableEmpty.INSTANCE;
  }

  /**
   * apply keeps no state, so one shared instance serves all callers.
   */
  public static final BlockCheckMapper instance = new BlockCheckMapper();
}
