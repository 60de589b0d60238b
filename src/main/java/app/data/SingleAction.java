/*
 * Adapts a Kotlin one-argument function into a SingleOnSubscribe: each subscription passes its
 * emitter to the handler, and a null return from the handler throws.
 */
package app.data;

public final class SingleAction implements io.reactivex.SingleOnSubscribe {
  public final kotlin.jvm.functions.Function1 handler;

  public SingleAction(kotlin.jvm.functions.Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final void subscribe(io.reactivex.SingleEmitter emitter) {
    Object e = handler.invoke(emitter);

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "invoke(...)");
  }
}
