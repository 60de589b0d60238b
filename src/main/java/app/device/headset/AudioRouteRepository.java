package app.device.headset;

import android.content.Context;

import app.common.rx.SchedulerProvider;
import app.data.optional.Optional;
import app.live.event.message.ScoRequest;
import app.live.room.WebRtcManager;

import j2.y.d.i;

import q3.a.p;

public final class AudioRouteRepository {
  public final p<Optional<AudioRoute>> audioRouteState;
  public final p<ScoRequest> callStateStream;

  /**
   * audioRouteState derives a route from the plugged and SCO inputs using CombineFunction mode 0.
   * callStateStream turns the mode 1 flag into timestamped ScoRequest values.
   */
  public AudioRouteRepository(final Context appContext, HeadsetStatusSource headsetStatus) {
    p routes = p.i(
        headsetStatus.observeHeadsetPlugged(),
        headsetStatus.observeScoConnected(),
        new CombineFunction<>(0)
    ).u()
        .V(1)
        .s0();
    i.b(routes, "Observables\n            \u2026)\n            .refCount()");
    audioRouteState = routes;
    p isBluetooth = headsetStatus.observeScoConnected();

    q3.a.l0.a connectionMode = WebRtcManager.communicationModeSubject;
    // Throws if the communication mode subject is still unset, so WebRtcManager must set it before
    // this constructor runs.
    if (connectionMode == null) {
      throw null;
    }
    q3.a.e0.e.e.j0 modeStream = new q3.a.e0.e.e.j0<>(connectionMode);
    i.b(modeStream, "communicationModeSubject.hide()");

    p callStates = p.i(isBluetooth, modeStream, new CombineFunction<>(1))
        .u()
        .R(q3.a.k0.a.c)
        .d0(new q3.a.d0.j_2() {
              @Override
              public Object apply(Object obj) {
                Boolean scoRequired = (Boolean) obj;
                // A null flag is rejected under the name scoRequired.
                if (scoRequired == null) {
                  i.j("scoRequired");
                  throw null;
                } else {
                  w3.a.a.a_2 tree = w3.a.a.c;
                  p result;
                  // A true flag builds on ScoStateSource for this context, mapped through
                  // ScoStateMapper and then ScoRetryMapper. A false flag uses only Boolean.FALSE.
                  if (scoRequired) {
                    p stateStream = p.p(new ScoStateSource<>(appContext))
                        .c0(SchedulerProvider.main())
                        .n0(SchedulerProvider.main())
                        .d0(ScoStateMapper.INSTANCE)
                        .u();
                    i.b(stateStream, "Observable\n             \u2026  .distinctUntilChanged()");
                    result = p.N(Boolean.TRUE).o(stateStream.d0(ScoRetryMapper.INSTANCE));
                  } else {
                    result = p.N(Boolean.FALSE);
                  }

                  return result;
                }
              }
            }
        ).O(CallTimestampMapper.INSTANCE)
        .V(1)
        .s0();

    i.b(callStates, "Observables\n            \u2026)\n            .refCount()");
    callStateStream = callStates;
  }
}
