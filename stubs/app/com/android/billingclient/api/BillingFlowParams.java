// Stand-in for Google Play Billing Library 1.x (com.android.billingclient, not served): purchase flow parameters.
package com.android.billingclient.api;

public class BillingFlowParams {
  private SkuDetails skuDetails;

  public static Builder newBuilder() {
    return new Builder();
  }

  public SkuDetails getSkuDetails() {
    return skuDetails;
  }

  public String getSku() {
    return skuDetails == null ? null : skuDetails.getSku();
  }

  public String getSkuType() {
    return skuDetails == null ? null : skuDetails.getType();
  }

  /**
   * Only product details can be set; the library's builder also offers setOldSku and setAccountId.
   */
  public static class Builder {
    private SkuDetails skuDetails;

    private Builder() {}

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public BillingFlowParams build() {
      BillingFlowParams params = new BillingFlowParams();
      params.skuDetails = skuDetails;
      return params;
    }
  }
}
