package app.profile.premium;

import app.data.ResultState;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;

import io.reactivex.functions.Consumer;

/**
 * Sets the friend list view model to loading. The received value is ignored.
 */
public final class FriendListLoadingConsumer<T> implements Consumer<T> {
  public final FriendListActivity activity;

  public FriendListLoadingConsumer(FriendListActivity friendListActivity, q3.a.p observable) {
    this.activity = friendListActivity;
  }

  @Override
  public void accept(Object obj) {
    FriendListActivity.getViewModelOf(activity).setState(ResultState.Loading.INSTANCE);
  }
}
