package app.device.headset;

/**
 * Contract for classes that can observe headset status events.
 */
public interface HeadsetStatusSource {

  /**
   * Returns an observable which gets notified when connected to BT SCO.
   */
  io.reactivex.Observable<Boolean> observeScoConnected();

  /**
   * Returns an observable which gets notified when a headset is plugged into the device.
   */
  io.reactivex.Observable<Boolean> observeHeadsetPlugged();
}
