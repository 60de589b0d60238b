/*
 * Single-argument function, shared through INSTANCE, that renders a DeviceId as a quoted type and
 * id pair, so type t and id x give "t":"x" with the quotes included.
 */
package app.api;

import com.galtedor.bora.api.client.model.DeviceId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceIdFormatter extends Lambda<String> implements Function1<DeviceId, String> {

    public final static DeviceIdFormatter INSTANCE = new DeviceIdFormatter();

    public DeviceIdFormatter() {
        super(1);
    }

    @Override public final String invoke(DeviceId deviceId) {
        // A null argument fails at once with a NullPointerException.
        if (deviceId == null) {
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append('\"');
        sb.append(deviceId.getType());
        sb.append("\":\"");
        sb.append(deviceId.getId());
        sb.append('\"');
        return sb.toString();
    }
}
