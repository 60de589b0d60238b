/*
 * Kotlin function that performs the retried API call. Given any non-null signal, it reflectively
 * invokes the stored method on the holder's owner target with the stored arguments. It returns the
 * result, which must be non-null.
 */
package app.api;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.api.LoginRetryHandler.RetryInvocation;

// Transform signal into api method call.
public final class ApiMethodInvoker extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

  public final RetryInvocation holder;

  public ApiMethodInvoker(RetryInvocation holder) {
    super(1);
    this.holder = holder;
  }

  @Override public final Object invoke(Object obj) {
    try {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
      Method retriableMethod = holder.method;
      Object retrofitInstance = holder.owner.target;
      Object[] callArgs = holder.args;
      // Exceptions thrown by the target arrive wrapped in InvocationTargetException, and the catch
      // rethrows whatever it catches without unwrapping it.
      Object result = retriableMethod.invoke(retrofitInstance, Arrays.copyOf(callArgs, callArgs.length));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "method.invoke(retrofitted, *args)");
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
