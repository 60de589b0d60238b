package app.activity;

import android.content.Intent;

public final class ActivityResult {
   public final int requestCode;
   public final Intent data;

   /**
    * The first argument is not stored.
    */
   public ActivityResult(int ignored, int requestCode, Intent data) {
      this.requestCode = requestCode;
      this.data = data;
   }
}
