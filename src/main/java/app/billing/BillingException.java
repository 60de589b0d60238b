/*
 * Carries a billing response code as a Throwable; the repository uses -1 for a lost service
 * connection.
 */
package app.billing;

public final class BillingException extends Throwable {

  public final int responseCode;

  public BillingException(int response) {
    this.responseCode = response;
  }
}
