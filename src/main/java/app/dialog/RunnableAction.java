package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableAction implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 function;

    public RunnableAction(kotlin.jvm.functions.Function0 block) {
        this.function = block;
    }

    @Override
    public final void run() {
        // Runs the function on every call; its result only passes through checkNotNullExpressionValue.
        Object invoke = function.invoke();
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
