package app.device.headset;

import android.media.AudioManager;

import java.util.concurrent.Callable;

import app.common.rx.SchedulerProvider;
import app.face.rx.SourceSupplier;

import j.h.a.d.f.n.t.b;

import j2.y.d.i;

import q3.a.e0.e.c.a0;
import q3.a.e0.e.c.x;
import q3.a.u;

import unnamed.BluetoothProfileCheck;

public final class ScoAvailabilityCallable<V> implements Callable {
  public final HeadsetMonitor.BluetoothHeadsetStreamInitializer owner;

  /**
   * Emits only false when there is no audio manager or SCO is unavailable off call. Otherwise it
   * combines the adapter state and the headset-profile state through BothConnectedCombiner.
   */
  @Override
  public Object call() {
    AudioManager manager = HeadsetMonitor.audioManagerOf(this.owner.monitor);
    q3.a.p result;
    if (manager != null && manager.isBluetoothScoAvailableOffCall()) {
      BluetoothAdapterCallable adapterCallable = new BluetoothAdapterCallable<>(this.owner.monitor);
      q3.a.e0.b.b.b(adapterCallable, "callable is null");
      q3.a.e0.e.c.n adapterMaybe = new q3.a.e0.e.c.n<>(adapterCallable);
      u ioScheduler = q3.a.k0.a.c;
      q3.a.e0.b.b.b(ioScheduler, "scheduler is null");
      x subscribedMaybe = new x<>(adapterMaybe, ioScheduler);
      i.b(subscribedMaybe, "Maybe\n            .fromC\u2026scribeOn(Schedulers.io())");
      q3.a.p adapterStream = ((Object) subscribedMaybe instanceof q3.a.e0.c.d
          ? ((q3.a.e0.c.d) (Object) subscribedMaybe).d()
          : new a0(subscribedMaybe)).V(1).s0();
      i.b(adapterStream, "observeGetBluetoothAdapt\u2026              .refCount()");

      // The starting adapter value comes from BluetoothProfileCheck.SECOND, with Boolean.FALSE as
      // the fallback, since the adapter lookup can yield null. Later changes come from
      // BluetoothStateSource.
      q3.a.p adapterCheck = adapterStream.R(q3.a.k0.a.c).O(BluetoothProfileCheck.SECOND).r(Boolean.FALSE);
      i.b(adapterCheck, "bluetoothAdapterObservab\u2026   .defaultIfEmpty(false)");
      q3.a.p adapterStateChanges = q3.a.p.p(new BluetoothStateSource<>(this.owner.monitor))
          .c0(SchedulerProvider.main())
          .n0(SchedulerProvider.main());
      i.b(adapterStateChanges, "Observable\n            .\u2026AndroidSchedulers.main())");
      final q3.a.p adapterState = b.P1(adapterCheck, new SourceSupplier(adapterStateChanges));

      // The headset profile follows the same pattern: BluetoothProfileCheck.FIRST supplies the
      // starting value and HeadsetProfileSource supplies the changes.
      q3.a.p profileCheck = adapterStream.R(q3.a.k0.a.c).O(BluetoothProfileCheck.FIRST).r(Boolean.FALSE);
      i.b(profileCheck, "bluetoothAdapterObservab\u2026   .defaultIfEmpty(false)");
      q3.a.p profileStateChanges = q3.a.p.p(new HeadsetProfileSource<>(this.owner.monitor))
          .c0(SchedulerProvider.main())
          .n0(SchedulerProvider.main());
      i.b(profileStateChanges, "Observable\n            .\u2026AndroidSchedulers.main())");

      result = q3.a.p.i(adapterState, b.P1(profileCheck, new SourceSupplier(profileStateChanges)),
              new BothConnectedCombiner<>())
          .u()
          .V(1)
          .s0();
    } else {
      result = q3.a.p.p(FalseSource.INSTANCE);
    }

    return result;
  }

  public ScoAvailabilityCallable(HeadsetMonitor.BluetoothHeadsetStreamInitializer owner) {
    this.owner = owner;
  }
}
