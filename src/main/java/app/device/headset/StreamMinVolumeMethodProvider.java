/*
 * Looks up AudioManager.getStreamMinVolume(int) by reflection for a Kotlin Lazy. Any Exception
 * during the lookup, such as the method not existing on the running platform, yields null instead.
 */
package app.device.headset;

import android.media.AudioManager;

import java.lang.reflect.Method;

public final class StreamMinVolumeMethodProvider extends kotlin.jvm.internal.Lambda<Method> implements kotlin.jvm.functions.Function0<Method> {
  public static final StreamMinVolumeMethodProvider INSTANCE = new StreamMinVolumeMethodProvider();

  @Override
  public Method invoke() {
    Method method = null;

    try {
      method = AudioManager.class.getMethod("getStreamMinVolume", Integer.TYPE);
    } catch (Exception ignored) {
    }

    return method;
  }

  public StreamMinVolumeMethodProvider() {
    super(0);
  }
}
