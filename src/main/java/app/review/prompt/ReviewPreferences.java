/*
 * Holds the SharedPreferences where the review classes keep the disabled flag and the next prompt
 * time.
 */
package app.review.prompt;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class ReviewPreferences {
   @NotNull
   public final SharedPreferences preferences;

   public ReviewPreferences(@NotNull SharedPreferences preferences) {
      this.preferences = preferences;
   }
}
