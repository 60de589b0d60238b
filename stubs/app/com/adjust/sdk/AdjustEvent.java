// Stand-in for the Adjust SDK (com.adjust.sdk, not served here): an event with its parameters and revenue.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
  final String eventToken;
  final Map<String, String> callbackParameters = new LinkedHashMap<>();
  final Map<String, String> partnerParameters = new LinkedHashMap<>();
  Double revenue;
  String currency;

  public AdjustEvent(String eventToken) {
    this.eventToken = eventToken;
  }

  public void addCallbackParameter(String key, String value) {
    callbackParameters.put(key, value);
  }

  public void addPartnerParameter(String key, String value) {
    partnerParameters.put(key, value);
  }

  public void setRevenue(double revenue, String currency) {
    this.revenue = revenue;
    this.currency = currency;
  }
}
