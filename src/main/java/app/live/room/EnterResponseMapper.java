/*
 * Turns a live-room enter response into an Observable that loads the host's user profile and pairs
 * it with that response. Callers must flatten the result, because apply returns an Observable
 * rather than a value.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.service.UserApi;
import com.obbetra.bora.ui.main.EnterFrom;

import app.api.ApiClient;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class EnterResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final EnterFrom from;

    @Override
    public Object apply(Object o) {
        LiveRoomEnterResponse enterResponse = (LiveRoomEnterResponse) o;
        // A response without a host participant throws here, and that error ends the Rx stream.
        LiveRoomParticipantInfo participantInfo = FormatUtils.getHostParticipant(enterResponse.getLiveRoom());
        if (participantInfo == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        long userId = participantInfo.getUserId();
        // The inner mapper is given this instance, which carries from, together with the response,
        // so both reach the final value.
        return ApiClient.INSTANCE.createApi(UserApi.class).getUserInfoById(userId)
                .map(new EnterRoomInfoWithSourceMapper<>(this, enterResponse));
    }

    public EnterResponseMapper(EnterFrom from) {
        this.from = from;
    }
}
