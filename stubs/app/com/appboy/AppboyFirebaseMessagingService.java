// Stand-in for Braze (com.appboy, not served): recognises Braze's own push messages (they carry
// "_ab" = "true") so the app leaves them to Braze; here Braze shows nothing for them.
package com.appboy;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {
  public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
    return remoteMessage != null && "true".equals(remoteMessage.getData().get("_ab"));
  }
}
