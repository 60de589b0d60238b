package app.live.room;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.LiveRoomInfo;

/**
 * Chooses a result by error type, keeping the room info given at construction for non-API
 * failures.
 */
public final class ErrorFallbackMapper<T, R> implements q3.a.d0.j {
    public final LiveRoomInfo roomInfo;

    public ErrorFallbackMapper(LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public final Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            // An ApiServiceException takes the first branch. Any other throwable takes the branch
            // that carries roomInfo.
            return th instanceof ApiServiceException ? q3.a.v.q(th) : q3.a.v.x(this.roomInfo);
        }
        // A null throwable always ends in an exception.
        j2.y.d.i.j("it");
        throw null;
    }
}
