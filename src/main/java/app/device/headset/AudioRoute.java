package app.device.headset;

/**
 * Audio routes a headset can use.
 */
public enum AudioRoute {
  /**
   * Only a wired or a Bluetooth route is defined.
   */
  WIRED,
  BLUETOOTH
}
