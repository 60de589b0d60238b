/*
 * Finds the device's Bluetooth adapter for use in a Maybe. It asks the BluetoothManager system
 * service first and falls back to the static default adapter.
 */
package app.device.headset;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import java.util.concurrent.Callable;

public final class BluetoothAdapterCallable<V> implements Callable {
  public final HeadsetMonitor owner;

  public BluetoothAdapterCallable(HeadsetMonitor owner) {
    this.owner = owner;
  }

  @Override
  public Object call() {
    BluetoothAdapter adapter;
    BluetoothManager manager = null;
    try {
      // A NoClassDefFoundError here leaves manager null, so the fallback below is used.
      manager = (BluetoothManager) this.owner.context.getSystemService("bluetooth");
    } catch (NoClassDefFoundError ignored) {
    }

    if (manager != null) {
      adapter = manager.getAdapter();
      if (adapter != null) {
        return adapter;
      }
    }
    // This may still be null; with Maybe.fromCallable, a null result completes the Maybe empty.
    adapter = BluetoothAdapter.getDefaultAdapter();
    return adapter;

  }
}
