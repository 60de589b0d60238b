package app.login;

import android.os.Parcelable;

/**
 * Carries the external login token of an account that still has to sign up, from the login
 * chain's error path to LoginErrorHandler, which starts sign-up with it.
 */
public final class ParcelableException extends RuntimeException {
  public final Parcelable payload;

  public ParcelableException(Parcelable payload) {
    this.payload = payload;
  }
}
