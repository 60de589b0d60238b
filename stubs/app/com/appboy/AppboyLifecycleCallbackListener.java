// Stand-in for Braze (com.appboy, not served): the activity lifecycle hook (sessions and in-app messages); it does nothing here.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.Set;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
  public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager,
      Set<Class<?>> inAppMessagingRegistrationBlacklist, Set<Class<?>> sessionHandlingBlacklist) {}

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  /**
   * Empty, unlike Braze, which opens a session here and closes it in onActivityStopped.
   */
  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
