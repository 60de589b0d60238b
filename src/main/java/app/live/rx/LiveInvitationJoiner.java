/*
 * Consumer that takes a LiveRoomInfo and joins its room through MainActivity.joinRoomFromPush,
 * passing JoinType.LIVE_INVITATION as the join type for that entry.
 */
package app.live.rx;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.JoinType;
import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Consumer;

public final class LiveInvitationJoiner<T> implements Consumer {
  public final MainActivity activity;

  @Override public void accept(Object o) {
    LiveRoomInfo it = (LiveRoomInfo) o;
    MainActivity.joinRoomFromPush(activity, it.getRoomId(), JoinType.LIVE_INVITATION);
  }

  public LiveInvitationJoiner(MainActivity activity) {
    this.activity = activity;
  }
}
