// Stand-in for Braze (com.appboy, not served): user genders.
package com.appboy.enums;

public enum Gender {
  MALE, FEMALE, OTHER, NOT_APPLICABLE
}
