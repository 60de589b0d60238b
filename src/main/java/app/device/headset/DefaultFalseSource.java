/*
 * Emits one false on each subscription and never completes, so downstream operators keep false as
 * the latest value.
 */
package app.device.headset;

public final class DefaultFalseSource<T> implements io.reactivex.ObservableOnSubscribe {
  public static final DefaultFalseSource INSTANCE = new DefaultFalseSource<>();

  @Override
  public final void subscribe(io.reactivex.ObservableEmitter emitter) {
    Boolean value = Boolean.FALSE;
    emitter.onNext(value);
  }
}
