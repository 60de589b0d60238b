// Stand-in for Firebase Instance ID (com.google.firebase.iid, needs Play services; not run here): the ID
// and token are made on this device, once per process, as a local registration; no FCM server ever
// learns of them, so no push message arrives through them.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
  private final String token = id + ":" + UUID.randomUUID().toString().replace("-", "");

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return id;
      }

      @Override
      public String getToken() {
        return token;
      }
    });
  }
}
