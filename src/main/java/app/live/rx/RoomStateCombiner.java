/*
 * Function4 that builds a LiveAppState from four inputs in order: a headset-connected Boolean, an
 * in-call Boolean, an Optional headset and a ScoRequest. The headset-connected flag is unboxed, so
 * a null value throws, while the in-call flag is passed boxed. The casts fail if any source emits
 * a different type.
 */
package app.live.rx;

import app.data.optional.Optional;
import app.live.event.message.LiveAppState;
import app.live.event.message.ScoRequest;

import io.reactivex.functions.Function4;

public final class RoomStateCombiner<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {
  @Override public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
    T1 headsetConnectedObj = t1;
    T2 inCallObj = t2;
    T3 headsetObj = t3;
    T4 scoRequestObj = t4;

    ScoRequest scoRequest = (ScoRequest) scoRequestObj;
    Optional headset = (Optional) headsetObj;
    Boolean inCall = (Boolean) inCallObj;
    boolean headsetConnected = (Boolean) headsetConnectedObj;
    return (R) (new LiveAppState(headsetConnected, inCall, headset, scoRequest));
  }
}
