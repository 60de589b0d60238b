/*
 * Builds the Boolean stream of whether a Bluetooth headset usable for SCO is connected, and is
 * called through Observable.defer for each subscription. When off-call SCO is supported, it pairs
 * the adapter's enabled state with the headset profile state. Each of those comes from an initial
 * check joined with broadcast changes. The result is true only while both are true; otherwise the
 * stream is a single false.
 */
package app.device.headset;

import android.media.AudioManager;

import java.util.concurrent.Callable;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.face.rx.DeferredZip;
import app.face.rx.SourceSupplier;




import unnamed.BluetoothProfileCheck;

public final class ScoAvailabilityCallable<V> implements Callable {
  public final HeadsetMonitor.BluetoothHeadsetStreamInitializer owner;

  @Override
  public Object call() {
    AudioManager manager = HeadsetMonitor.audioManagerOf(this.owner.monitor);
    io.reactivex.Observable result;
    // A missing AudioManager, or no off-call SCO support, skips all Bluetooth work.
    if (manager != null && manager.isBluetoothScoAvailableOffCall()) {
      BluetoothAdapterCallable adapterCallable = new BluetoothAdapterCallable<>(this.owner.monitor);
      io.reactivex.Maybe adapterMaybe = io.reactivex.Maybe.fromCallable(adapterCallable);
      io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
      io.reactivex.Maybe subscribedMaybe = adapterMaybe.subscribeOn(ioScheduler);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscribedMaybe, "Maybe\n            .fromC\u2026scribeOn(Schedulers.io())");
      // replay(1).refCount() lets the enabled check and the profile check share one adapter lookup
      // while both are subscribed.
      io.reactivex.Observable adapterStream = subscribedMaybe.toObservable().replay(1).refCount();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterStream, "observeGetBluetoothAdapt\u2026              .refCount()");

      // With no adapter the Maybe is empty, so defaultIfEmpty reports false instead of emitting
      // nothing.
      io.reactivex.Observable adapterCheck = adapterStream.observeOn(io.reactivex.schedulers.Schedulers.io()).map(BluetoothProfileCheck.IS_ENABLED).defaultIfEmpty(Boolean.FALSE);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterCheck, "bluetoothAdapterObservab\u2026   .defaultIfEmpty(false)");
      // Adapter state receivers are registered and unregistered on the main thread.
      io.reactivex.Observable adapterStateChanges = io.reactivex.Observable.create(new BluetoothStateSource<>(this.owner.monitor))
          .subscribeOn(SchedulerProvider.main())
          .unsubscribeOn(SchedulerProvider.main());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterStateChanges, "Observable\n            .\u2026AndroidSchedulers.main())");
      final io.reactivex.Observable adapterState = io.reactivex.Observable.defer(new DeferredZip<>(adapterCheck, new SourceSupplier(adapterStateChanges)));

      io.reactivex.Observable profileCheck = adapterStream.observeOn(io.reactivex.schedulers.Schedulers.io()).map(BluetoothProfileCheck.IS_HEADSET_CONNECTED).defaultIfEmpty(Boolean.FALSE);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileCheck, "bluetoothAdapterObservab\u2026   .defaultIfEmpty(false)");
      io.reactivex.Observable profileStateChanges = io.reactivex.Observable.create(new HeadsetProfileSource<>(this.owner.monitor))
          .subscribeOn(SchedulerProvider.main())
          .unsubscribeOn(SchedulerProvider.main());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileStateChanges, "Observable\n            .\u2026AndroidSchedulers.main())");

      // Example: with the adapter on and the profile disconnected, the result is false; when a
      // profile broadcast reports connected, it becomes true. distinctUntilChanged suppresses
      // repeats.
      result = io.reactivex.Observable.combineLatest(adapterState, io.reactivex.Observable.defer(new DeferredZip<>(profileCheck, new SourceSupplier(profileStateChanges))),
              new BothConnectedCombiner<>())
          .distinctUntilChanged()
          .replay(1)
          .refCount();
    } else {
      result = io.reactivex.Observable.create(FalseSource.INSTANCE);
    }

    return result;
  }

  public ScoAvailabilityCallable(HeadsetMonitor.BluetoothHeadsetStreamInitializer owner) {
    this.owner = owner;
  }
}
