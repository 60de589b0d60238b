package app.dialog;

import j2.y.d.i;

public final class RunnableAction implements q3.a.d0.a {
    public final j2.y.c.a function;

    public RunnableAction(j2.y.c.a block) {
        this.function = block;
    }

    @Override
    public final void run() {
        // Runs the function on every call; its result only passes through i.b.
        Object invoke = function.invoke();
        i.b(invoke, "invoke(...)");
    }
}
