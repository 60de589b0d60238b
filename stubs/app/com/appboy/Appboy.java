// Stand-in for Braze (com.appboy, not served): the SDK entry point. It keeps the current user and its
// attributes in memory; events, purchases and the push token are not sent anywhere.
package com.appboy;

import android.content.Context;
import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;
import java.math.BigDecimal;
import java.util.UUID;

public class Appboy {
  private static volatile Appboy instance;

  private final String deviceId = UUID.randomUUID().toString();
  private volatile AppboyUser currentUser = new AppboyUser(null);

  public static synchronized boolean configure(Context context, AppboyConfig appboyConfig) {
    if (instance != null) {
      return false;
    }
    return true;
  }

  public static synchronized Appboy getInstance(Context context) {
    if (instance == null) {
      instance = new Appboy();
    }
    return instance;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void changeUser(String userId) {
    currentUser = new AppboyUser(userId);
  }

  public AppboyUser getCurrentUser() {
    return currentUser;
  }

  public boolean logCustomEvent(String eventName, AppboyProperties properties) {
    return true;
  }

  public boolean logPurchase(String productId, String currencyCode, BigDecimal price, int quantity,
      AppboyProperties properties) {
    return true;
  }

  public void registerAppboyPushMessages(String registrationId) {}

  public void requestImmediateDataFlush() {}
}
