/*
 * Records that the review prompt must not be shown again by setting a flag in the review
 * preferences, without reading the incoming Intent; apply writes the change to disk in the
 * background.
 */
package app.review.prompt;

import android.content.Intent;
import android.content.SharedPreferences;

import io.reactivex.functions.Consumer;

public final class DisableReviewConsumer<T> implements Consumer<Intent> {

   public DisableReviewConsumer(ReviewPreferences prefs) {
      this.prefs = prefs;
   }

@Override
   public void accept(Intent intent) {
      SharedPreferences.Editor editor = this.prefs.preferences.edit();
      editor.putBoolean("AppReview::disabled", true);
      editor.apply();
   }
   public final ReviewPreferences prefs;
}
