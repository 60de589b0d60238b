/*
 * Turns a confirmed dialog result into the unblock call for one user, returning a Maybe that emits
 * true when the call completes.
 */
package app.profile.premium;

import app.api.ApiClient;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.service.BlockApi;

public final class CancelBlockFunction<T, R> implements io.reactivex.functions.Function<T, R> {
    public final SimpleUserInfo simpleUserInfo;

    public CancelBlockFunction(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    @Override
    public Object apply(Object o) {
        if ((Boolean) o != null) {
            // Through onErrorComplete, BlockErrorFilter treats codes 20002 and 40004 as success,
            // so toSingleDefault still emits TRUE. Any other error passes on to the subscriber.
            return ApiClient.createApi(BlockApi.class).cancelBlockedUser(this.simpleUserInfo.getHakunaId()).onErrorComplete(BlockErrorFilter.INSTANCE).toSingleDefault(Boolean.TRUE).toMaybe();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
        throw null;
    }
}
