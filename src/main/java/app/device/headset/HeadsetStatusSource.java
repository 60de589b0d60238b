package app.device.headset;

/**
 * Contract for classes that can observe headset status events.
 */
public interface HeadsetStatusSource {

  /**
   * Returns an observable which gets notified when connected to BT SCO.
   */
  q3.a.p<Boolean> observeScoConnected();

  /**
   * Returns an observable which gets notified when a headset is plugged into the device.
   */
  q3.a.p<Boolean> observeHeadsetPlugged();
}
