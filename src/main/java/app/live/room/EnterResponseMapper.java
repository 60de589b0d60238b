package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.service.UserApi;
import com.obbetra.bora.ui.main.EnterFrom;

import app.api.ApiClient;

public final class EnterResponseMapper<T, R> implements q3.a.d0.j_2 {
    public final EnterFrom from;

    /**
     * The room must yield participant info. If it does not, IllegalArgumentException fails the
     * stream. That participant's user info is then fetched and combined with the enter response.
     */
    @Override
    public Object apply(Object o) {
        LiveRoomEnterResponse enterResponse = (LiveRoomEnterResponse) o;
        LiveRoomParticipantInfo participantInfo = j.h.a.d.f.n.t.b.y0(enterResponse.getLiveRoom());
        if (participantInfo == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        long userId = participantInfo.getUserId();
        return ApiClient.INSTANCE.createApi(UserApi.class).getUserInfoById(userId)
                .y(new EnterRoomInfoWithSourceMapper<>(this, enterResponse));
    }

    public EnterResponseMapper(EnterFrom from) {
        this.from = from;
    }
}
