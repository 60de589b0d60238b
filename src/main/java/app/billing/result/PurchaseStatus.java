/*
 * Represents a purchase outcome as either PurchaseSuccess or the single PurchaseUnknown state.
 * PurchaseSuccess bundles the API client's PurchaseResponse, the billing library's Purchase and
 * the GooglePlayPurchaseInfo into one value. Its equals, hashCode and toString cover all three
 * fields, and each field may be null.
 */
package app.billing.result;

import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.model.PurchaseResponse;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseStatus {
    public PurchaseStatus() {}

    public PurchaseStatus(DefaultConstructorMarker marker) {}

    public static final class PurchaseSuccess extends PurchaseStatus {
        public final PurchaseResponse purchaseResponse;
        public final Purchase purchasedItem;
        public final GooglePlayPurchaseInfo googlePlayPurchaseInfo;

        public PurchaseSuccess(PurchaseResponse purchaseResponse, Purchase purchasedItem,
                               GooglePlayPurchaseInfo googlePlayPurchaseInfo) {
            super(null);
            this.purchaseResponse = purchaseResponse;
            this.purchasedItem = purchasedItem;
            this.googlePlayPurchaseInfo = googlePlayPurchaseInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PurchaseStatus.PurchaseSuccess) {
                    PurchaseStatus.PurchaseSuccess other = (PurchaseStatus.PurchaseSuccess) o;
                    // All three fields must match; areEqual treats two nulls as equal and
                    // otherwise uses the field's own equals.
                    if (Intrinsics.areEqual(purchaseResponse, other.purchaseResponse)
                            && Intrinsics.areEqual(purchasedItem, other.purchasedItem)
                            && Intrinsics.areEqual(googlePlayPurchaseInfo, other.googlePlayPurchaseInfo)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PurchaseResponse purchaseResponse = this.purchaseResponse;
            // The three hashes are combined as (h1*31 + h2)*31 + h3, with null counted as 0; for
            // example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
            int result = (purchaseResponse != null ? purchaseResponse.hashCode() : 0) * 31;
            Purchase purchasedItem = this.purchasedItem;
            result = (result + (purchasedItem != null ? purchasedItem.hashCode() : 0)) * 31;
            GooglePlayPurchaseInfo googlePlayPurchaseInfo = this.googlePlayPurchaseInfo;
            return result + (googlePlayPurchaseInfo != null ? googlePlayPurchaseInfo.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The output relies on each field's own toString, so its detail depends on those
            // classes.
            return "Success(purchaseResponse=" + purchaseResponse + ", purchasedItem=" + purchasedItem
                    + ", googlePlayPurchaseInfo=" + googlePlayPurchaseInfo + ")";
        }
    }

    public static final class PurchaseUnknown extends PurchaseStatus {
        /**
         * PurchaseUnknown has no equals override and so compares by identity; use this INSTANCE
         * when checking for it.
         */
        public static final PurchaseStatus.PurchaseUnknown INSTANCE = new PurchaseStatus.PurchaseUnknown();

        public PurchaseUnknown() {
            super(null);
        }
    }
}
