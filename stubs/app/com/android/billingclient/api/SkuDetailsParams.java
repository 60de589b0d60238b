// Stand-in for Google Play Billing Library 1.x (com.android.billingclient, not served): product query parameters.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
  private String skuType;
  private List<String> skusList;

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getSkuType() {
    return skuType;
  }

  public List<String> getSkusList() {
    return skusList;
  }

  public static class Builder {
    private String skuType;
    private List<String> skusList;

    private Builder() {}

    public Builder setSkusList(List<String> skusList) {
      this.skusList = skusList;
      return this;
    }

    public Builder setType(String type) {
      this.skuType = type;
      return this;
    }

    public SkuDetailsParams build() {
      SkuDetailsParams params = new SkuDetailsParams();
      params.skuType = skuType;
      params.skusList = skusList;
      return params;
    }
  }
}
