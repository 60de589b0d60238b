/*
 * Stand-in for Firebase Remote Config's info interface (com.google.firebase:firebase-config, not served by Maven
 * Central). Only the members the app calls are here.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();

    int getLastFetchStatus();

    FirebaseRemoteConfigSettings getConfigSettings();
}
