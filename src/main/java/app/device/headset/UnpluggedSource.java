/*
 * Emits HeadsetState.UNPLUGGED once per subscription and never completes or errors.
 */
package app.device.headset;

public final class UnpluggedSource<T> implements io.reactivex.ObservableOnSubscribe {
  public static final UnpluggedSource INSTANCE = new UnpluggedSource<>();

  @Override
  public final void subscribe(io.reactivex.ObservableEmitter observable) {
    HeadsetState unplugged = HeadsetState.UNPLUGGED;
    observable.onNext(unplugged);
  }
}
