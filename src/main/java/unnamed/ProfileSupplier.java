package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both kinds return the held value cast to i0. A value of another type fails the cast on each
 * call, not at construction.
 */
public final class ProfileSupplier extends Lambda implements Function0<j2.a.a.a.w0.b.i0> {
  public final int kind;
  public final Object profile;

  public ProfileSupplier(int kind, Object profile) {
    super(0);
    this.kind = kind;
    this.profile = profile;
  }

  @Override
  public final Object invoke() {
    j2.a.a.a.w0.b.i0 result;
    switch (this.kind) {
      case 0:
        result = (j2.a.a.a.w0.b.i0) profile;
        break;
      case 1:
        result = (j2.a.a.a.w0.b.i0) profile;
        break;
      default:
        throw null;
    }
    return result;
  }
}
