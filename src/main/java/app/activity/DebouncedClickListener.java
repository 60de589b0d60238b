/*
 * Click listener that runs its action only when the set interval has passed since the last handled
 * click.
 */
package app.activity;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
   public long lastClickTime;
   public final long intervalMillis;

   public void onClick(View view) {
      // Clicks within the interval after the last handled one are ignored
      if (SystemClock.elapsedRealtime() - this.lastClickTime >= this.intervalMillis) {
         // Example with interval 500: after a click at 1000, a click at 1300 is dropped and one at
         // 1600 runs.
         this.lastClickTime = SystemClock.elapsedRealtime();
         ((LambdaClickListener)this).action.invoke(view);
      }

   }

   public DebouncedClickListener(long intervalMillis) {
      this.intervalMillis = intervalMillis;
   }
}
