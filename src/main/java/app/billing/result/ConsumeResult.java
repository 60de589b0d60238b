/*
 * Models the result of a consume call as one of two value types. ConsumeSuccess holds the consumed
 * token and ConsumeFailure holds the billing response code. Both override equals, hashCode and
 * toString, so results with the same token or the same code compare equal and hash alike, and they
 * print as Success(...) or Failure(...).
 */
package app.billing.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConsumeResult {
    public ConsumeResult() {}

    /**
     * The marker argument is ignored; both subclasses call this form with null.
     */
    public ConsumeResult(DefaultConstructorMarker marker) {}

    public static final class ConsumeSuccess extends ConsumeResult {
        public final String consumedToken;

        public ConsumeSuccess(String consumedToken) {
            super(null);
            this.consumedToken = consumedToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConsumeResult.ConsumeSuccess) {
                    ConsumeResult.ConsumeSuccess other = (ConsumeResult.ConsumeSuccess) o;
                    // Intrinsics.areEqual counts two null tokens as equal, which matches hashCode
                    // giving 0 for null.
                    if (Intrinsics.areEqual(consumedToken, other.consumedToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String consumedToken = this.consumedToken;
            // A null token hashes to 0, so equal results still hash alike when the token is
            // absent.
            return consumedToken != null ? consumedToken.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(consumedToken=" + consumedToken + ")";
        }
    }

    public static final class ConsumeFailure extends ConsumeResult {
        public final int billingResponse;

        public ConsumeFailure(int billingResponse) {
            super(null);
            this.billingResponse = billingResponse;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConsumeResult.ConsumeFailure) {
                    ConsumeResult.ConsumeFailure other = (ConsumeResult.ConsumeFailure) o;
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
            // The response code itself serves as the hash, so equal codes always give equal
            // hashes.
            return billingResponse;
        }

        @Override
        public String toString() {
            return "Failure(billingResponse=" + billingResponse + ")";
        }
    }
}
