/*
 * Kotlin lambda that ignores its Boolean argument and requests user info for the action's user id
 * from UserApi, returning the result of O() on that call.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;
import com.galtedor.bora.api.client.service.UserApi;

import app.api.ApiClient;

public final class UserInfoFetcher extends j2.y.d.j_2 implements j2.y.c.l<Boolean, q3.a.p<UserInfo>> {
    public final ProfileReloadAction action;

    public UserInfoFetcher(ProfileReloadAction profileReloadAction) {
        super(1);
        this.action = profileReloadAction;
    }

    @Override
    public q3.a.p<UserInfo> invoke(Boolean value) {
        // Unboxing makes a null argument throw NullPointerException before any request is made.
        value.booleanValue();
        return ApiClient.createApi(UserApi.class).getUserInfo(this.action.this$0.userId).O();
    }
}
