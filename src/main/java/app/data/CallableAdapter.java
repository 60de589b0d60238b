/*
 * Lets a Kotlin no-argument function serve as a Callable; each call() invokes it and returns its
 * result.
 */
package app.data;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
  public final kotlin.jvm.functions.Function0 function;

  public CallableAdapter(kotlin.jvm.functions.Function0 function) {
    this.function = function;
  }

  @Override
  public final Object call() {
    return function.invoke();
  }
}
