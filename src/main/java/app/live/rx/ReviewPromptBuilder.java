/*
 * Turns each room exit request into a Maybe that shows the app review dialog when it is due, or
 * completes empty otherwise. Whether it is due depends on the disabled flag, the scheduled time
 * and the join count that ReviewCounter raises. A confirmed dialog runs through
 * ReviewPromptFunction and OpenStoreIntentFunction, and its result then goes to
 * DisableReviewConsumer. If the dialog chain completes without a value, ScheduleReviewAction runs
 * instead.
 */
package app.live.rx;

import android.content.SharedPreferences;

import app.dialog.Dialogs;
import app.review.prompt.DisableReviewConsumer;
import app.review.prompt.OpenStoreIntentFunction;
import app.review.prompt.PositiveResultFilter;
import app.review.prompt.ReviewPreferences;
import app.review.prompt.ReviewPromptFunction;
import app.review.prompt.ScheduleReviewAction;
import app.ui.common.RoomNavigationRequest;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPromptBuilder<T, R> implements Function<RoomNavigationRequest.ExitRequest, Maybe<?>> {

  public final MainActivity activity;

  @Override
  public final Maybe<?> apply(RoomNavigationRequest.ExitRequest it) {
    if (it == null) {
      // A null request throws before any preference is read.
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    MainActivity activity = this.activity;
    ReviewPreferences appReview = activity.reviewPreferences;
    if (appReview == null) {
      // Reading reviewPreferences before the activity has set it throws.
      Intrinsics.throwUninitializedPropertyAccessException("reviewPreferences");
      throw null;
    }
    SharedPreferences preferences = appReview.preferences;
    // The popup is due once its scheduled time has passed and at least 5 live rooms were joined.
    boolean showPopup = false;
    if (!preferences.getBoolean("AppReview::disabled", false)) {
      long scheduledAt = appReview.preferences.getLong("AppReview::appReviewPopupScheduledAt", 0L);
      int joinCount = appReview.preferences.getInt("app_review_live_join_count", 0);
      // A stored 0 means no schedule, so the popup never shows. With scheduledAt = 1000 and
      // joinCount = 5, the popup is due at time 1000 but not at 999. With joinCount = 4 it is not
      // due at any time.
      if (scheduledAt != 0L && System.currentTimeMillis() >= scheduledAt && joinCount >= 5) {
        showPopup = true;
      }
    }
    Maybe<?> result;
    if (!showPopup) {
      // When the popup is not due, no dialog appears and neither the disable nor the schedule step
      // runs.
      result = Maybe.empty();
      Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.empty()");
    } else {
      String string = activity.getString(com.obbetra.bora.R.string.app_review_dialog_enjoying_hakuna);
      Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026w_dialog_enjoying_hakuna)");
      String string2 = activity.getString(com.obbetra.bora.R.string.app_review_dialog_enjoying_hakuna_positive);
      Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.stri\u2026enjoying_hakuna_positive)");
      String string3 = activity.getString(com.obbetra.bora.R.string.app_review_dialog_enjoying_hakuna_negative);
      Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.stri\u2026enjoying_hakuna_negative)");
      // Only results that pass PositiveResultFilter continue; any other answer leaves the Maybe
      // empty.
      Maybe dialogResult = Dialogs.confirm(activity, string, null, true, string2, string3).filter(PositiveResultFilter.INSTANCE).flatMap(
          new ReviewPromptFunction(activity)).map(
          new OpenStoreIntentFunction(activity)).doOnSuccess(
          new DisableReviewConsumer(appReview));
      ScheduleReviewAction onComplete = new ScheduleReviewAction(appReview);
      // A Maybe ends with either success or completion, never both. So scheduling runs only when
      // no value came through, for example after a non-positive answer, and not after a successful
      // store step.
      result = dialogResult.doOnComplete(onComplete);
      Intrinsics.checkExpressionValueIsNotNull(result, "Dialogs.confirm(context,\u2026isableForTimeInterval() }");
    }
    return result;
  }

  public ReviewPromptBuilder(MainActivity activity) {
    this.activity = activity;
  }
}
