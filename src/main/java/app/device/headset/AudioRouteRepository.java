/*
 * Builds two shared streams from a headset status source. One is the current audio route: wired,
 * bluetooth or none. The other is a stream of timestamped SCO requests, derived from the SCO
 * connection and the WebRTC connection mode. Both start with combineLatest, so nothing is emitted
 * until each input has produced a value. Both end in replay(1).refCount(), so late subscribers get
 * the last value and the upstream is released once nobody listens.
 */
package app.device.headset;

import android.content.Context;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.data.optional.Optional;
import app.live.event.message.ScoRequest;
import app.live.room.WebRtcManager;



public final class AudioRouteRepository {
  public final io.reactivex.Observable<Optional<AudioRoute>> audioRouteState;
  public final io.reactivex.Observable<ScoRequest> callStateStream;

  public AudioRouteRepository(final Context appContext, HeadsetStatusSource headsetStatus) {
    // CombineFunction mode 0 gives priority to the wired headset. For example, wired true with SCO
    // true yields WIRED, and wired false with SCO true yields BLUETOOTH.
    io.reactivex.Observable routes = io.reactivex.Observable.combineLatest(
        headsetStatus.observeHeadsetPlugged(),
        headsetStatus.observeScoConnected(),
        new CombineFunction<>(0)
    ).distinctUntilChanged()
        .replay(1)
        .refCount();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(routes, "Observables\n            \u2026)\n            .refCount()");
    audioRouteState = routes;
    io.reactivex.Observable isBluetooth = headsetStatus.observeScoConnected();

    // Read from a static field; if it is null, construction throws a NullPointerException.
    io.reactivex.subjects.BehaviorSubject connectionMode = WebRtcManager.connectionMode;
    if (connectionMode == null) {
      throw null;
    }
    io.reactivex.Observable modeStream = connectionMode.hide();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeStream, "communicationModeSubject.hide()");

    // Mode 1 yields true only while SCO is connected and the mode is StreamType.CALL;
    // distinctUntilChanged stops repeats of the same answer from restarting the switchMap below.
    io.reactivex.Observable callStates = io.reactivex.Observable.combineLatest(isBluetooth, modeStream, new CombineFunction<>(1))
        .distinctUntilChanged()
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .switchMap(new io.reactivex.functions.Function() {
              @Override
              public Object apply(Object obj) {
                Boolean scoRequired = (Boolean) obj;
                if (scoRequired == null) {
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "scoRequired");
                  throw null;
                } else {
                  timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                  io.reactivex.Observable result;
                  // When SCO is required, true goes out first. It is followed by SCO state events
                  // from a source subscribed and released on the main thread, shaped by
                  // ScoStateMapper and ScoRetryMapper. switchMap disposes that inner stream when
                  // the requirement flips, and a single false replaces it.
                  if (scoRequired) {
                    io.reactivex.Observable stateStream = io.reactivex.Observable.create(new ScoStateSource<>(appContext))
                        .subscribeOn(SchedulerProvider.main())
                        .unsubscribeOn(SchedulerProvider.main())
                        .switchMap(ScoStateMapper.INSTANCE)
                        .distinctUntilChanged();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stateStream, "Observable\n             \u2026  .distinctUntilChanged()");
                    result = io.reactivex.Observable.just(Boolean.TRUE).concatWith(stateStream.switchMap(ScoRetryMapper.INSTANCE));
                  } else {
                    result = io.reactivex.Observable.just(Boolean.FALSE);
                  }

                  return result;
                }
              }
            }
        ).map(CallTimestampMapper.INSTANCE)
        .replay(1)
        .refCount();

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callStates, "Observables\n            \u2026)\n            .refCount()");
    // Each Boolean has been wrapped by CallTimestampMapper into a ScoRequest stamped with the
    // uptime clock at emission.
    callStateStream = callStates;
  }
}
