package app.device.headset;

/**
 * Can be Unplugged, plugged (no mic) or plugged with microphone.
 */
public enum HeadsetState {
  /**
   * HeadsetConnectedFilter treats UNPLUGGED as the only disconnected state.
   */
  PLUGGED,
  PLUGGED_WITH_MIC,
  UNPLUGGED
}
