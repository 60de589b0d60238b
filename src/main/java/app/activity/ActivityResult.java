/*
 * Immutable holder for an activity's result code and its optional returned data intent.
 */
package app.activity;

import android.content.Intent;

public final class ActivityResult {
   public final int resultCode;
   public final Intent data;

   public ActivityResult(int requestCode, int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }
}
