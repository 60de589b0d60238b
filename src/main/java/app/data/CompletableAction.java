/*
 * Adapts a Kotlin one-argument function into a CompletableOnSubscribe: each subscription passes
 * its emitter to the handler, and a null return from the handler throws.
 */
package app.data;

public final class CompletableAction implements io.reactivex.CompletableOnSubscribe {
  public final kotlin.jvm.functions.Function1 handler;

  public CompletableAction(kotlin.jvm.functions.Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final void subscribe(io.reactivex.CompletableEmitter emitter) {
    Object e = handler.invoke(emitter);

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "invoke(...)");
  }
}
