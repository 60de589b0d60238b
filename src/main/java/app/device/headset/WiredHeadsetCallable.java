/*
 * Answers once whether a wired or USB headset is an audio output, for use with
 * Single.fromCallable.
 */
package app.device.headset;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import java.util.concurrent.Callable;


public final class WiredHeadsetCallable<V> implements Callable {
  public final HeadsetMonitor owner;

  @Override
  public Object call() {
    boolean connected = true;
    AudioManager audioManager = owner.getAudioManager();
    if (audioManager == null) {
      // No AudioManager means no headset is reported.
      return false;
    } else {
      // Below API 23, getDevices does not exist, so the older isWiredHeadsetOn check is used.
      if (Build.VERSION.SDK_INT < 23) {
        connected = audioManager.isWiredHeadsetOn();
      } else {
        // 2 = AudioManager.GET_DEVICES_OUTPUTS
        AudioDeviceInfo[] outputs = audioManager.getDevices(2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(outputs, "audioManager.getDevices(\u2026ager.GET_DEVICES_OUTPUTS)");
        int count = outputs.length;
        int index = 0;

        // Scans the outputs until the first headset. On a match, connected keeps its initial true;
        // it becomes false only when the scan runs out. Example: a built-in speaker followed by a
        // wired headset stops at index 1 with true.
        while (true) {
          if (index >= count) {
            connected = false;
            break;
          }

          AudioDeviceInfo device = outputs[index];
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(device, "it");
          boolean isHeadset;
          // 4 = wired headphones, 3 = wired headset, 22 = USB headset
          if (device.getType() == 4) {
            isHeadset = true;
          } else if (device.getType() == 3) {
            isHeadset = true;
          } else if (Build.VERSION.SDK_INT >= 26 && device.getType() == 22) {
            isHeadset = true;
          } else {
            isHeadset = false;
          }

          if (isHeadset) {
            break;
          }

          ++index;
        }
      }
    }

    return connected;
  }

  public WiredHeadsetCallable(HeadsetMonitor owner) {
    this.owner = owner;
  }
}
