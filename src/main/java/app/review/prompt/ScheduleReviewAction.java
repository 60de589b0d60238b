/*
 * Moves the next review prompt into the future by storing a target timestamp in the review
 * preferences.
 */
package app.review.prompt;

import android.content.SharedPreferences;

import io.reactivex.functions.Action;

public final class ScheduleReviewAction implements Action {
   public ScheduleReviewAction(ReviewPreferences prefs) {
      this.prefs = prefs;
   }

   @Override
   public final void run() {
      // The L suffix keeps 3*30*86400000 in long arithmetic, because the result, 7,776,000,000 ms,
      // would overflow an int.
      SharedPreferences.Editor editor = this.prefs.preferences.edit();

      // postpone the next review prompt by 90 days
      editor.putLong("AppReview::appReviewPopupScheduledAt", Long.valueOf( System.currentTimeMillis()+3*30*86400000L));
      editor.apply();
   }
   public final ReviewPreferences prefs;
}
