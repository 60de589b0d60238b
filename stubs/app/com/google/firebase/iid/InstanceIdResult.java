// Stand-in for Firebase Instance ID (com.google.firebase.iid, needs Play services; not run here): an
// instance ID and its registration token.
package com.google.firebase.iid;

public interface InstanceIdResult {
  String getId();

  String getToken();
}
