// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging, needs Play services; not run here):
// a push message and its data pairs.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      if (value instanceof String && !key.startsWith("google.") && !key.equals("from")) {
        data.put(key, (String) value);
      }
    }
    return data;
  }
}
