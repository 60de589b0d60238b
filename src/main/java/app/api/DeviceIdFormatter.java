package app.api;

import com.galtedor.bora.api.client.model.DeviceId;

public final class DeviceIdFormatter extends j2.y.d.j_2 implements j2.y.c.l<DeviceId, String> {

    public final static DeviceIdFormatter INSTANCE = new DeviceIdFormatter();

    public DeviceIdFormatter() {
        super(1);
    }

    /**
     * Both parts are quoted and joined by a colon; type android with id 42 gives "android":"42".
     */
    @Override public final String invoke(DeviceId deviceId) {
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
