/*
 * Base activity that passes each incoming intent to ActivityLauncher.deliverResult, so a launcher
 * waiting for this activity receives the instance. It can also lay out its content under the
 * system bars.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.ui.lifecycle.LifecycleActivity;

public abstract class BaseActivity extends LifecycleActivity {
   // Lets the content be laid out behind the system bars
   public final void enableImmersiveMode() {
      Window window = this.getWindow();
      if (window != null) {
         View decorView = window.getDecorView();
         if (decorView != null) {
            // ORing keeps any flags that were already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 256 | 1024);
         }
      }

   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityLauncher.deliverResult(this, this.getIntent());
   }

   public void onDestroy() {
      super.onDestroy();
   }

   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // An existing instance that is reused for a new intent does not run onCreate again, so
      // delivery must also happen here.
      ActivityLauncher.deliverResult(this, intent);
   }
}
