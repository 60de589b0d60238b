package app.review.prompt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class OpenStoreIntentFunction<T, R> implements Function<Boolean, Intent> {
   public OpenStoreIntentFunction(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final Intent apply(@NotNull Boolean it) {
         return new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(this.activity.getPackageName()).toString()));
   }
    public final Activity activity;
}
