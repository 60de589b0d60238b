package com.android.billingclient.api;

/** Test code only: turns the billing stand-in's paid purchases on or off (and forgets owned items). */
public final class PaidBillingForTests {
  private PaidBillingForTests() {}

  public static void set(boolean paid) {
    BillingClient.paidForTests = paid;
    BillingClient.owned.clear();
  }
}
