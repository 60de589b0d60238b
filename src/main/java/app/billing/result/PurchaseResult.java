/*
 * Models a purchase-flow result as either the stateless Idle, used through its single INSTANCE, or
 * a PurchaseFailure that carries a billing response code and compares by that code.
 */
package app.billing.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PurchaseResult {
    /**
     * This is the only constructor; the marker is ignored and each subclass passes null.
     */
    public PurchaseResult(DefaultConstructorMarker marker) {}

    public static final class Idle extends PurchaseResult {
        /**
         * Idle has no fields and does not override equals, so it compares by identity; compare
         * against INSTANCE and do not create new Idle objects.
         */
        public static final PurchaseResult.Idle INSTANCE = new PurchaseResult.Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class PurchaseFailure extends PurchaseResult {
        public final int billingResponse;

        public PurchaseFailure(int billingResponse) {
            super(null);
            this.billingResponse = billingResponse;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PurchaseResult.PurchaseFailure) {
                    PurchaseResult.PurchaseFailure other = (PurchaseResult.PurchaseFailure) o;
                    if (billingResponse == other.billingResponse) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The code itself is the hash, so it stays consistent with equals.
            return billingResponse;
        }

        @Override
        public String toString() {
            return "Failure(billingResponse=" + billingResponse + ")";
        }
    }
}
