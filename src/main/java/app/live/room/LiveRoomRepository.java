package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Room operations. showRoomTitleEditor and showNotice return nothing, so callers cannot wait for them to
 * finish.
 */
public interface LiveRoomRepository {
    Completable banUser(String str);

    Observable<List<String>> observeRequestedUsers();

    Maybe<ReportDialogs.ReportReason> requestInvite(Long l, String str, UserInfo userInfo);

    void showRoomTitleEditor();

    void showNotice();
}
