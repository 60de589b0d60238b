/*
 * Maps a BluetoothAdapter to a Boolean, for use as an RxJava mapping function. The shared
 * IS_ENABLED instance (kind 0) reports whether the adapter is switched on. The shared
 * IS_HEADSET_CONNECTED instance (kind 1) reports whether a headset profile is connected.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;


public final class BluetoothProfileCheck<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BluetoothProfileCheck IS_ENABLED = new BluetoothProfileCheck<>(0);
    public static final BluetoothProfileCheck IS_HEADSET_CONNECTED = new BluetoothProfileCheck<>(1);
    public final int kind;

    public BluetoothProfileCheck(int i) {
        this.kind = i;
    }

    /**
     * Branches on kind. Any kind other than 0 or 1 throws instead of returning false, and so does
     * a null adapter for either kind.
     */
    public final Object apply(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) obj;
            if (bluetoothAdapter != null) {
                // Profile 1 is HEADSET, state 2 is STATE_CONNECTED.
                return Boolean.valueOf(bluetoothAdapter.getProfileConnectionState(1) == 2);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "adapter");
            throw null;
        }
        BluetoothAdapter bluetoothAdapter2 = (BluetoothAdapter) obj;
        if (bluetoothAdapter2 != null) {
            return Boolean.valueOf(bluetoothAdapter2.isEnabled());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "adapter");
        throw null;
    }
}
