/*
 * Maps an error to a replacement Single. API service failures are passed on as errors, and any
 * other failure resolves to the room info given at construction.
 */
package app.live.room;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.LiveRoomInfo;

public final class ErrorFallbackMapper<T, R> implements io.reactivex.functions.Function {
    public final LiveRoomInfo roomInfo;

    public ErrorFallbackMapper(LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public final Object apply(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            // For example, an IOException yields the stored roomInfo, while an ApiServiceException
            // fails again.
            return th instanceof ApiServiceException ? io.reactivex.Single.error(th) : io.reactivex.Single.just(this.roomInfo);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
