/*
 * Emits false once per subscription without completing; ScoAvailabilityCallable uses it when SCO
 * cannot be used.
 */
package app.device.headset;

public final class FalseSource<T> implements io.reactivex.ObservableOnSubscribe {
  public static final FalseSource INSTANCE = new FalseSource<>();

  @Override
  public final void subscribe(final io.reactivex.ObservableEmitter emitter) {
    Boolean value = Boolean.FALSE;
    emitter.onNext(value);
  }
}
