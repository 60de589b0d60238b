/*
 * Two-argument function that starts an intent with an options bundle from a fixed activity;
 * ActivityLauncher.create uses it as the launcher's starter.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityStarter extends Lambda<Unit> implements Function2<Intent, Bundle, Unit> {
   public final Activity activity;

   public ActivityStarter(Activity activity) {
      super(2);
      this.activity = activity;
   }

   public Unit invoke(Intent intent, Bundle options) {
      // Exceptions thrown by the start propagate to StartActivityCall, which catches them.
      ContextCompat.startActivity(this.activity, intent, options);
      return Unit.INSTANCE;
   }
}
