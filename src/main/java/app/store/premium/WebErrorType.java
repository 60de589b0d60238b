/*
 * Kinds of web page error, each with a message resource and whether the page may be reloaded.
 */
package app.store.premium;

import com.obbetra.bora.R;

public enum WebErrorType {
   NETWORK(R.string.webview_network_error, true),
   BILLING_UNAVAILABLE(R.string.error_billing_unavailable, false);

   public final int messageRes;
   public final boolean recoverable;

   WebErrorType(int messageRes, boolean recoverable) {
      this.messageRes = messageRes;
      this.recoverable = recoverable;
   }
}
