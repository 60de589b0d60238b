package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;

import java.util.List;

/**
 * Room operations. connect and disconnect return nothing, so callers cannot wait for them to
 * finish.
 */
public interface LiveRoomRepository {
    q3.a.c banUser(String str);

    q3.a.p<List<String>> observeRequestedUsers();

    q3.a.j_2<GuestInvitation.Slot> requestInvite(Long l, String str, UserInfo userInfo);

    void connect();

    void disconnect();
}
