/*
 * Debounced click listener that holds the view action DebouncedClickListener.onClick invokes once
 * a click passes its interval check.
 */
package app.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaClickListener extends DebouncedClickListener {
   public final Function1<? super View, Unit> action;

   public LambdaClickListener(Function1<? super View, Unit> action, long ignored, long intervalMillis) {
      super(intervalMillis);
      this.action = action;
   }
}
