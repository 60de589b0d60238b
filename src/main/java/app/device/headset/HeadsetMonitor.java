package app.device.headset;

import android.content.Context;
import android.media.AudioManager;

import app.common.rx.SchedulerProvider;

import j.h.a.d.f.n.t.b;

import j2.y.d.i;
import j2.y.d.w;

import q3.a.p;
import q3.a.v;

public final class HeadsetMonitor implements HeadsetStatusSource {
  /**
   * Indexed by position: 0 audioManager, 1 wired stream, 2 bluetooth stream, 3 min-volume method.
   * The getters below use these indices.
   */
  public static final j2.a.k[] PROPERTIES = {
      w.e(new j2.y.d.r(w.a(HeadsetMonitor.class), "audioManager",
          "getAudioManager()Landroid/media/AudioManager;")),
      w.e(new j2.y.d.r(w.a(HeadsetMonitor.class), "wiredHeadsetConnectedStream",
          "getWiredHeadsetConnectedStream()Lio/reactivex/Observable;")),
      w.e(new j2.y.d.r(w.a(HeadsetMonitor.class), "bluetoothHeadsetConnectedStream",
          "getBluetoothHeadsetConnectedStream()Lio/reactivex/Observable;")),
      w.e(new j2.y.d.r(w.a(HeadsetMonitor.class), "getStreamMinVolumeMethod",
          "getGetStreamMinVolumeMethod()Ljava/lang/reflect/Method;"))};
  public final Context context;
  public final j2.f audioManager$delegate;
  public final j2.f wiredHeadsetStream$delegate;
  public final j2.f bluetoothHeadsetStream$delegate;

  public HeadsetMonitor(Context context) {
    this.context = context;
    final class AudioManagerInitializer extends j2.y.d.j_2 implements j2.y.c.a<AudioManager> {
      @Override
      public AudioManager invoke() {
        // getSystemService can return null, so every path that reads getAudioManager() checks for
        // null.
        return (AudioManager) HeadsetMonitor.this.context.getSystemService("audio");
      }

      AudioManagerInitializer() {
        super(0);
      }
    }
    this.audioManager$delegate = q3.a.h0.a.F2(new AudioManagerInitializer());
    final class WiredHeadsetStreamInitializer extends j2.y.d.j_2 implements j2.y.c.a<p<Boolean>> {
      @Override
      public p<Boolean> invoke() {
        HeadsetMonitor monitor = HeadsetMonitor.this;
        // The current wired state is read through WiredHeadsetCallable; later plug changes come
        // from the source built below.
        v headsetQuery = v.w(new WiredHeadsetCallable<>(monitor))
            .H(q3.a.k0.a.c);
        i.b(headsetQuery, "Single\n            .from\u2026scribeOn(Schedulers.io())");
        p headsetPlugged = headsetQuery.O();
        i.b(headsetPlugged, "observeQueryWiredHeadset\u2026          .toObservable()");
        HeadsetMonitor stateMonitor = HeadsetMonitor.this;
        p headsetSource;
        // Without an audio manager, the state source reports only UNPLUGGED.
        if (stateMonitor.getAudioManager() == null) {
          headsetSource = p.p(UnpluggedSource.INSTANCE);
          i.b(headsetSource, "Observable.create { it.o\u2026HeadsetState.UNPLUGGED) }");
        } else {
          headsetSource = p.p(new HeadsetPlugSource<>(stateMonitor))
              .u()
              .c0(SchedulerProvider.main())
              .n0(SchedulerProvider.main());
          i.b(headsetSource, "Observable\n             \u2026AndroidSchedulers.main())");
        }

        p wiredState = headsetSource.O(HeadsetConnectedFilter.INSTANCE);
        i.b(wiredState, "observeWiredHeadsetState\u2026dHeadsetState.UNPLUGGED }");

        return b.O1(headsetPlugged, wiredState)
            .u()
            .V(1)
            .s0();
      }

      WiredHeadsetStreamInitializer() {
        super(0);
      }
    }
    this.wiredHeadsetStream$delegate = q3.a.h0.a.F2(new WiredHeadsetStreamInitializer());
    this.bluetoothHeadsetStream$delegate = q3.a.h0.a.F2(new BluetoothHeadsetStreamInitializer(this));
    q3.a.h0.a.F2(StreamMinVolumeMethodProvider.INSTANCE);
  }

  /**
   * A static class that holds its monitor, so ScoAvailabilityCallable can reach that monitor
   * through it.
   */
  public static final class BluetoothHeadsetStreamInitializer extends j2.y.d.j_2 implements j2.y.c.a<p<Boolean>> {
    public final HeadsetMonitor monitor;

    @Override
    public p<Boolean> invoke() {
      return p.s(new ScoAvailabilityCallable<>(this));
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
  public p<Boolean> observeHeadsetPlugged() {
    p headsetStream;
    // With no audio manager there is no wired detection, so plugged is reported as false.
    if (this.getAudioManager() == null) {
      headsetStream = p.p(DefaultFalseSource.INSTANCE);
      i.b(headsetStream, "Observable.create { it.onNext(false) }");
    } else {
      j2.f delegate = this.wiredHeadsetStream$delegate;
      j2.a.k property = PROPERTIES[1];
      headsetStream = (p) delegate.getValue();
      i.b(headsetStream, "wiredHeadsetConnectedStream");
    }

    return headsetStream;
  }

  @Override
  public p<Boolean> observeScoConnected() {
    // There is no null check here. ScoAvailabilityCallable handles a missing audio manager itself
    // by emitting false.
    j2.f delegate = this.bluetoothHeadsetStream$delegate;
    j2.a.k property = PROPERTIES[2];
    p value = (p) delegate.getValue();
    i.b(value, "bluetoothHeadsetConnectedStream");

    return value;
  }

  public final AudioManager getAudioManager() {
    j2.f delegate = this.audioManager$delegate;
    j2.a.k property = PROPERTIES[0];
    return (AudioManager) delegate.getValue();
  }
}
