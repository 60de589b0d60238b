/*
 * Marks the friend list screen as loading each time a value arrives. The emitted value is ignored,
 * and the binding's profile state is set to the shared ResultState.Loading instance.
 */
package app.profile.premium;

import app.data.ResultState;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;

import io.reactivex.functions.Consumer;

public final class FriendListLoadingConsumer<T> implements Consumer<T> {
  public final FriendListActivity activity;

  public FriendListLoadingConsumer(FriendListActivity friendListActivity, io.reactivex.Observable<?> observable) {
    this.activity = friendListActivity;
  }

  @Override
  public void accept(Object obj) {
    activity.getBinding().setProfile(ResultState.Loading.INSTANCE);
  }
}
