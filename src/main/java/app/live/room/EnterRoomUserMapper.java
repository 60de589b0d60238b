/*
 * Turns a room-enter response into a Single that loads the host's user info and combines it with
 * the response through EnterRoomInfoMapper.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.service.UserApi;

import app.api.ApiService;

import io.reactivex.functions.Function;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class EnterRoomUserMapper<T, R> implements Function {
    public static final EnterRoomUserMapper INSTANCE = new EnterRoomUserMapper<>();

    @Override
    public Object apply(Object obj) {
        LiveRoomEnterResponse liveRoomEnterResponse = (LiveRoomEnterResponse) obj;
        LiveRoomParticipantInfo liveRoomParticipantInfo = FormatUtils.getHostParticipant(liveRoomEnterResponse.getLiveRoom());
        // A room with no host participant throws IllegalArgumentException. Inside an Rx flatMap
        // this reaches subscribers as an error on the resulting Single rather than as a crash.
        if (liveRoomParticipantInfo != null) {
            return ApiService.INSTANCE.get(UserApi.class).getUserInfoById(liveRoomParticipantInfo.getUserId()).map(new EnterRoomInfoMapper<>(liveRoomEnterResponse));
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
