/*
 * Kotlin no-argument function wrapping one object fixed at construction. The same reference comes
 * back on every call, including null, and a kind other than 0 or 1 throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return the held value as it is.
 */
public final class ProfileSupplier extends Lambda<Object> implements Function0<Object> {
  public final int kind;
  public final Object profile;

  public ProfileSupplier(int kind, Object profile) {
    super(0);
    this.kind = kind;
    this.profile = profile;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
      case 0:
        result = profile;
        break;
      case 1:
        result = profile;
        break;
      default:
        throw null;
    }
    return result;
  }
}
