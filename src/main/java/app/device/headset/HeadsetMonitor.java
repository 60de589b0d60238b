/*
 * Watches the audio hardware and exposes two Boolean streams: whether a wired headset is plugged
 * in, and whether a Bluetooth headset usable for SCO is connected. The AudioManager and both
 * streams are created through Kotlin Lazy delegates on first access and then reused, so every
 * caller shares one instance. The wired stream joins a one-off query with plug events. The
 * Bluetooth stream is a deferred ScoAvailabilityCallable pipeline. Helper sources in this package
 * reach back into the monitor's context and AudioManager.
 */
package app.device.headset;

import android.content.Context;
import android.media.AudioManager;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;




public final class HeadsetMonitor implements HeadsetStatusSource {
  /**
   * Kotlin property references for the delegated properties, in declaration order; each getter
   * reads the entry for its own property.
   */
  public static final kotlin.reflect.KProperty[] PROPERTIES = {
      kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), "audioManager",
          "getAudioManager()Landroid/media/AudioManager;")),
      kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), "wiredHeadsetConnectedStream",
          "getWiredHeadsetConnectedStream()Lio/reactivex/Observable;")),
      kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), "bluetoothHeadsetConnectedStream",
          "getBluetoothHeadsetConnectedStream()Lio/reactivex/Observable;")),
      kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HeadsetMonitor.class), "getStreamMinVolumeMethod",
          "getGetStreamMinVolumeMethod()Ljava/lang/reflect/Method;"))};
  public final Context context;
  /**
   * Each Lazy runs its initializer on the first getValue and returns the cached result afterwards.
   */
  public final kotlin.Lazy audioManager$delegate;
  public final kotlin.Lazy wiredHeadsetStream$delegate;
  public final kotlin.Lazy bluetoothHeadsetStream$delegate;

  public HeadsetMonitor(Context context) {
    this.context = context;
    final class AudioManagerInitializer extends kotlin.jvm.internal.Lambda<AudioManager> implements kotlin.jvm.functions.Function0<AudioManager> {
      @Override
      public AudioManager invoke() {
        // May return null, which the stream code treats as having no AudioManager.
        return (AudioManager) HeadsetMonitor.this.context.getSystemService("audio");
      }

      AudioManagerInitializer() {
        super(0);
      }
    }
    this.audioManager$delegate = kotlin.LazyKt.lazy(new AudioManagerInitializer());
    final class WiredHeadsetStreamInitializer extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Boolean>> implements kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>> {
      @Override
      public io.reactivex.Observable<Boolean> invoke() {
        HeadsetMonitor monitor = HeadsetMonitor.this;
        // Queries the current wired state once on an I/O thread, so a subscriber gets a value
        // without waiting for a plug event.
        io.reactivex.Single headsetQuery = io.reactivex.Single.fromCallable(new WiredHeadsetCallable<>(monitor))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetQuery, "Single\n            .from\u2026scribeOn(Schedulers.io())");
        io.reactivex.Observable headsetPlugged = headsetQuery.toObservable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetPlugged, "observeQueryWiredHeadset\u2026          .toObservable()");
        HeadsetMonitor stateMonitor = HeadsetMonitor.this;
        io.reactivex.Observable headsetSource;
        // Without an AudioManager, plug events are replaced by a single UNPLUGGED.
        if (stateMonitor.getAudioManager() == null) {
          headsetSource = io.reactivex.Observable.create(UnpluggedSource.INSTANCE);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetSource, "Observable.create { it.o\u2026HeadsetState.UNPLUGGED) }");
        } else {
          // The plug-event source is subscribed and released on the main thread, and
          // distinctUntilChanged drops repeated identical states.
          headsetSource = io.reactivex.Observable.create(new HeadsetPlugSource<>(stateMonitor))
              .distinctUntilChanged()
              .subscribeOn(SchedulerProvider.main())
              .unsubscribeOn(SchedulerProvider.main());
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetSource, "Observable\n             \u2026AndroidSchedulers.main())");
        }

        io.reactivex.Observable wiredState = headsetSource.map(HeadsetConnectedFilter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wiredState, "observeWiredHeadsetState\u2026dHeadsetState.UNPLUGGED }");

        // Merging lets the initial query and later events feed one stream. Example: the query
        // reports false, then a plug event maps to true; subscribers see false then true, and a
        // repeated true is dropped. replay(1).refCount() shares one upstream among all
        // subscribers.
        return headsetPlugged.mergeWith(wiredState)
            .distinctUntilChanged()
            .replay(1)
            .refCount();
      }

      WiredHeadsetStreamInitializer() {
        super(0);
      }
    }
    this.wiredHeadsetStream$delegate = kotlin.LazyKt.lazy(new WiredHeadsetStreamInitializer());
    this.bluetoothHeadsetStream$delegate = kotlin.LazyKt.lazy(new BluetoothHeadsetStreamInitializer(this));
    kotlin.LazyKt.lazy(StreamMinVolumeMethodProvider.INSTANCE);
  }

  /**
   * Wraps ScoAvailabilityCallable in Observable.defer, so a fresh chain is built for each
   * subscriber at subscription time.
   */
  public static final class BluetoothHeadsetStreamInitializer extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Boolean>> implements kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>> {
    public final HeadsetMonitor monitor;

    @Override
    public io.reactivex.Observable<Boolean> invoke() {
      return io.reactivex.Observable.defer(new ScoAvailabilityCallable<>(this));
    }

    public BluetoothHeadsetStreamInitializer(HeadsetMonitor monitor) {
      super(0);
      this.monitor = monitor;
    }
  }

  public static final AudioManager audioManagerOf(HeadsetMonitor monitor) {
    return monitor.getAudioManager();
  }

  @Override
  public io.reactivex.Observable<Boolean> observeHeadsetPlugged() {
    io.reactivex.Observable headsetStream;
    // Checking here avoids building the wired stream at all when there is no AudioManager;
    // subscribers then get a single false.
    if (this.getAudioManager() == null) {
      headsetStream = io.reactivex.Observable.create(DefaultFalseSource.INSTANCE);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetStream, "Observable.create { it.onNext(false) }");
    } else {
      kotlin.Lazy delegate = this.wiredHeadsetStream$delegate;
      kotlin.reflect.KProperty property = PROPERTIES[1];
      headsetStream = (io.reactivex.Observable) delegate.getValue();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetStream, "wiredHeadsetConnectedStream");
    }

    return headsetStream;
  }

  @Override
  public io.reactivex.Observable<Boolean> observeScoConnected() {
    // The first call runs BluetoothHeadsetStreamInitializer; the deferred Observable it returns is
    // cached and reused.
    kotlin.Lazy delegate = this.bluetoothHeadsetStream$delegate;
    kotlin.reflect.KProperty property = PROPERTIES[2];
    io.reactivex.Observable value = (io.reactivex.Observable) delegate.getValue();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "bluetoothHeadsetConnectedStream");

    return value;
  }

  /**
   * The first call fetches the audio system service, and a null result is cached just like a real
   * one.
   */
  public final AudioManager getAudioManager() {
    kotlin.Lazy delegate = this.audioManager$delegate;
    kotlin.reflect.KProperty property = PROPERTIES[0];
    return (AudioManager) delegate.getValue();
  }
}
