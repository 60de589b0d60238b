/*
 * Shows each emitted ResultState on the friend list screen by setting it as the binding's profile
 * state. A value of any other type fails the cast with a ClassCastException.
 */
package app.profile.premium;

import app.data.ResultState;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;

import io.reactivex.functions.Consumer;

public final class FriendListUpdateConsumer<T> implements Consumer<T> {
  public final FriendListActivity activity;

  public FriendListUpdateConsumer(FriendListActivity friendListActivity, io.reactivex.Observable<?> observable) {
    this.activity = friendListActivity;
  }

  @Override
  public void accept(Object obj) {
    ResultState resultState = (ResultState) obj;
    activity.getBinding().setProfile(resultState);
  }
}
