/*
 * Wraps a Kotlin Function0 as a Runnable, and run throws if the block returns null.
 */
package app.face;


public final class InvokeRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 block;

    public InvokeRunnable(kotlin.jvm.functions.Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        // Function0 blocks returning Unit, such as SceneRemover and ScenesDisposer, pass this
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(block.invoke(), "invoke(...)");
    }
}
