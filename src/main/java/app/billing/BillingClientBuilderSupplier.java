/*
 * Supplies the single shared function BillingRepository uses to make a new BillingClient builder
 * from the application context each time a connection is set up.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates a billing client builder for the given context.
public final class BillingClientBuilderSupplier extends Lambda<BillingClient.Builder>
    implements Function1<Context, BillingClient.Builder> {

  public static final BillingClientBuilderSupplier INSTANCE;

  @Override public BillingClient.Builder invoke(Context context) {
    // Returns the builder unconfigured; the repository adds the purchases listener and builds it.
    BillingClient.Builder builder = BillingClient.newBuilder(context);
    return builder;
  }

  public BillingClientBuilderSupplier() {
    // Arity 1 matches the single Context parameter of invoke.
    super(1);
  }

  static {
    BillingClientBuilderSupplier supplier = new BillingClientBuilderSupplier();
    INSTANCE = supplier;
  }
}
