package app.data;

import java.util.concurrent.Callable;

/**
 * Builds the reset step that ConfigFetchMapper runs before its item is emitted.
 */
public final class ResetConfigCallable<V> implements Callable {
    public static final ResetConfigCallable INSTANCE = new ResetConfigCallable<>();

    public ResetConfigCallable() {

    }

    @Override
    public Object call() {
        w3.a.a.a_2 logTree = w3.a.a.c;
        j.h.c.a0.j_2 instance = j.h.c.a0.j_2.d();
        j.h.a.d.n.h resetTask = j.h.a.d.f.n.t.b.p(instance.c, new j.h.c.a0.i(instance));
        j2.y.d.i.b(resetTask, "FirebaseRemoteConfig.get\u2026\n                .reset()");
        // block is only used on the pending branch; a finished task goes through
        // CompletedTaskCheck.
        TaskCompletableBlock block = new TaskCompletableBlock(resetTask);
        q3.a.c completable;
        // A finished task is checked right away, a pending one is awaited
        if (resetTask.l()) {
            CompletedTaskCheck check = new CompletedTaskCheck(resetTask);
            completable = q3.a.c.w(new CompletedTaskAction(check));
        } else {
            completable = q3.a.c.n(new CompletableBlockOnSubscribe(block));
        }
        j2.y.d.i.b(completable, "if (isComplete) {\n    Co\u2026mpletable.create(block)\n}");
        return completable;
    }
}
