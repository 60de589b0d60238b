package app.data;

import java.util.concurrent.Callable;

public final class ActivateConfigCallable<V> implements Callable {
    public static final ActivateConfigCallable INSTANCE = new ActivateConfigCallable<>();

    public ActivateConfigCallable() {

    }

    @Override
    public Object call() {
        j.h.c.a0.j_2 instance = j.h.c.a0.j_2.d();
        j.h.a.d.n.h<j.h.c.a0.u.f> cachedConfigTask = instance.e.c();
        j.h.a.d.n.h<j.h.c.a0.u.f> fetchedConfigTask = instance.f.c();
        j.h.a.d.n.h<j.h.c.a0.u.f> defaultConfigTask = instance.d_4.c();
        j.h.a.d.n.h infoTask = j.h.a.d.f.n.t.b.p(instance.c, () -> instance.c());
        // The combined task is built from the three config tasks and infoTask; infoTask is also
        // handed to the continuation.
        j.h.a.d.n.h initializedTask = j.h.a.d.f.n.t.b.i2(cachedConfigTask, fetchedConfigTask, defaultConfigTask, infoTask).f(instance.c, new j.h.c.a0.d(infoTask));
        j2.y.d.i.b(initializedTask, "FirebaseRemoteConfig.get\u2026     .ensureInitialized()");
        // FetchInfoConsumer is attached to the single built from the initialized task.
        return TaskResults.toSingle(initializedTask).p(FetchInfoConsumer.INSTANCE);
    }
}
