// Shared by the sign-in stand-ins (Facebook Login, Google Sign-In, Twitter Kit, Firebase Auth for Apple; not run here):
// the one stand-in account of each provider that this device signs in. Its id is made up once on this device, or
// named by -Dbora.signin.id=… to try another user; each stand-in makes up a token when it signs the account in and
// keeps it until it signs out. Whether the account is new (sign-up) or known is for the app's server to say.
package standin.signin;

import java.util.UUID;

public final class StandInAccount {
  private static final String DEVICE_ID = Long.toString(100_000_000_000L + (long) (Math.random() * 900_000_000_000L));

  private StandInAccount() {}

  /** The id of the account signed in on this device. */
  public static String id() {
    return System.getProperty("bora.signin.id", DEVICE_ID);
  }

  /** A new access token of this provider. */
  public static String newToken(String provider) {
    return provider + "-" + UUID.randomUUID();
  }
}
