/*
 * RxJava function that turns a throwable into an Observable that emits only that error, so an
 * error-mapping step passes the same failure on downstream. Kinds 0 and 1 behave the same. A null
 * throwable fails the Kotlin null check, and any other kind throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ErrorToObservableFunction<T, R> implements Function {

  public final int kind;

  public static final ErrorToObservableFunction ZERO = new ErrorToObservableFunction<>(0);
  public static final ErrorToObservableFunction ONE = new ErrorToObservableFunction<>(1);

  public ErrorToObservableFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        Throwable th = (Throwable) obj;
        if (th != null) {
          return io.reactivex.Observable.error(th);
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      case 1:
        Throwable th2 = (Throwable) obj;
        if (th2 != null) {
          return io.reactivex.Observable.error(th2);
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      default:
        throw null;
    }
  }
}
