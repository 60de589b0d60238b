package app.face;

import j2.y.c.a;
import j2.y.d.i;

/**
 * Adapts a no-argument block to Runnable; the block's result is discarded.
 */
public final class InvokeRunnable implements Runnable {
    public final a block;

    public InvokeRunnable(a block) {
        this.block = block;
    }

    @Override
    public final void run() {
        i.b(block.invoke(), "invoke(...)");
    }
}
