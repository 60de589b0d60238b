// Stand-in for Braze (com.appboy, not served): the current user's attributes, kept in memory (nothing is sent).
package com.appboy;

import com.appboy.enums.Gender;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppboyUser {
  private final String userId;
  private final Map<String, Object> attributes = new ConcurrentHashMap<>();

  AppboyUser(String userId) {
    this.userId = userId;
  }

  public boolean setGender(Gender gender) {
    attributes.put("gender", gender);
    return true;
  }

  public boolean setCustomUserAttribute(String key, String value) {
    attributes.put(key, value);
    return true;
  }

  public boolean setCustomUserAttribute(String key, boolean value) {
    attributes.put(key, value);
    return true;
  }
}
