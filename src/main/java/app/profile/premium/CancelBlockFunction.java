package app.profile.premium;

import app.api.ApiClient;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.service.BlockApi;

public final class CancelBlockFunction<T, R> implements q3.a.d0.j_2 {
    public final SimpleUserInfo simpleUserInfo;

    public CancelBlockFunction(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    @Override
    public Object apply(Object o) {
        if ((Boolean) o != null) {
            // Unblocks by hakuna id. BlockErrorFilter decides which errors are filtered, and the
            // outcome is given as Boolean.TRUE.
            return ApiClient.INSTANCE.createApi(BlockApi.class).cancelBlockedUser(this.simpleUserInfo.getHakunaId()).B(BlockErrorFilter.INSTANCE).M(Boolean.TRUE).N();
        }
        j2.y.d.i.j("<anonymous parameter 0>");
        throw null;
    }
}
