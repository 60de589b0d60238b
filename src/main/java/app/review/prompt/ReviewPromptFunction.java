/*
 * Shows the app review confirmation dialog, using the activity both as context and as the source
 * of its strings, and yields true only when the user picks the positive button; choosing later
 * completes the Maybe with no value. The incoming Boolean is ignored, so the prompt appears
 * whenever upstream emits.
 */
package app.review.prompt;

import android.app.Activity;

import app.dialog.Dialogs;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class ReviewPromptFunction<T, R> implements Function<Boolean, Maybe<Boolean>> {
   public ReviewPromptFunction(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final Maybe<Boolean> apply(@NotNull Boolean it) {
         Activity context = this.activity;
         String message = context.getString(com.obbetra.bora.R.string.app_review_dialog_review_hakuna);

         String positiveMessage = this.activity.getString(com.obbetra.bora.R.string.app_review_dialog_review_hakuna_positive);

         String negativeMessage = this.activity.getString(com.obbetra.bora.R.string.button_later);

         return Dialogs.confirm(context, message, null, true, positiveMessage, negativeMessage).filter(ReviewPositiveFilter.INSTANCE);
   }
   public final Activity activity;
}
