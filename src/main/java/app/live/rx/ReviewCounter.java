/*
 * On each room exit request, raises the stored live room join count that the review prompt checks.
 * This happens only while reviews are not disabled and the user is logged in.
 */
package app.live.rx;

import android.content.SharedPreferences;

import app.review.prompt.ReviewPreferences;
import app.ui.common.RoomNavigationRequest;

import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCounter<T> implements Consumer<RoomNavigationRequest.ExitRequest> {

  public final MainActivity activity;

  @Override
  public final void accept(RoomNavigationRequest.ExitRequest it) {
    ReviewPreferences appReview = activity.reviewPreferences;
    if (appReview == null) {
      // Reading reviewPreferences before the activity has set it throws.
      Intrinsics.throwUninitializedPropertyAccessException("reviewPreferences");
      throw null;
    }
    // Counts joined live rooms for the review prompt, up to the threshold of 5.
    if (!appReview.preferences.getBoolean("AppReview::disabled", false) && LoginManager.INSTANCE.getLoggedIn()) {
      int joinCount = appReview.preferences.getInt("app_review_live_join_count", 0);
      // The count stops at 5: a stored 4 becomes 5, and a stored 5 is left unchanged.
      if (joinCount < 5) {
        SharedPreferences.Editor editor = appReview.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        joinCount++;
        editor.putInt("app_review_live_join_count", joinCount);
        // apply() writes asynchronously, but later reads in this process already see the new
        // count.
        editor.apply();
      }
    }
  }

  public ReviewCounter(MainActivity activity) {
    this.activity = activity;
  }
}
