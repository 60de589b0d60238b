/*
 * Consumer for a room exit request that shows at most one follow-up dialog. The remote config flag
 * star_rating_display takes priority. When it is true, a first-live rating dialog opens and
 * receives the exit request's room id as its roomId argument. Otherwise, if RemoteFlags enables
 * the new follower recommendation, a bottom follow-recommend dialog is shown. When both flags are
 * off, nothing is shown.
 */
package app.live.rx;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment;
import com.obbetra.bora.ui.main.rating.FirstLiveRatingDialogFragment;

import app.data.RemoteFlags;
import app.ui.common.RoomNavigationRequest.ExitRequest;

import io.reactivex.functions.Consumer;

public final class LiveRatingDialogShower<T> implements Consumer {
  public final MainActivity activity;

  @Override public void accept(Object o) {
    ExitRequest signal = (ExitRequest) o;
    if (FirebaseRemoteConfig.getInstance().getBoolean("star_rating_display")) {
      long roomId = signal.getRoomId();
      FirstLiveRatingDialogFragment dialogFragment = new FirstLiveRatingDialogFragment();
      Bundle bundle = new Bundle();
      // Arguments are passed in a Bundle rather than through a constructor so they survive the
      // system recreating the fragment.
      bundle.putLong("roomId", roomId);
      dialogFragment.setArguments(bundle);
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(supportFragmentManager, "FirstLiveRatingDialogFragment");
    }
    else if (RemoteFlags.INSTANCE.isNewFollowerRecommendationDisplayed()) {
      BaseDialogFragment dialogFragment = new BottomFollowRecommendDialogFragment();
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      dialogFragment.show(supportFragmentManager, "BottomFollowRecommendDialogFragment");
    }
  }

  public LiveRatingDialogShower(MainActivity activity) {
    this.activity = activity;
  }
}
