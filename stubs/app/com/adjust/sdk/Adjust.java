// Stand-in for the Adjust SDK (com.adjust.sdk, not served here): the SDK entry point. Attribution needs the Adjust
// servers, so events and the push token are not sent anywhere; session partner parameters are kept.
package com.adjust.sdk;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Adjust {
  private static final Map<String, String> sessionPartnerParameters = new ConcurrentHashMap<>();

  public static void onCreate(AdjustConfig adjustConfig) {}

  public static void trackEvent(AdjustEvent event) {}

  // session start and end (no session is sent anywhere)
  public static void onResume() {}

  public static void onPause() {}

  public static void addSessionPartnerParameter(String key, String value) {
    sessionPartnerParameters.put(key, value);
  }

  public static void removeSessionPartnerParameter(String key) {
    sessionPartnerParameters.remove(key);
  }

  public static void setPushToken(String token, Context context) {}
}
