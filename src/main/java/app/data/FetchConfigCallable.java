package app.data;

import java.util.concurrent.Callable;

public final class FetchConfigCallable<V> implements Callable {
    public static final FetchConfigCallable INSTANCE = new FetchConfigCallable<>();

    public FetchConfigCallable() {

    }

    @Override
    public Object call() {
        w3.a.a.a_2 logTree = w3.a.a.c;
        j.h.c.a0.j_2 instance = j.h.c.a0.j_2.d();
        j2.y.d.i.b(instance, "FirebaseRemoteConfig.getInstance()");
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        j.h.c.a0.p configSettings = RemoteFlags.configSettings;
        // The continuations run in this order; each rethrows the previous failure, so one failed
        // step fails the returned single.
        j.h.a.d.n.h task = j.h.a.d.f.n.t.b.p(instance.c, new j.h.c.a0.h(instance, configSettings)).g(new SetConfigSettingsContinuation<>(instance)).g(new SetDefaultsContinuation<>(instance));
        j2.y.d.i.b(task, "instance.setConfigSettin\u2026      }\n                }");
        return TaskResults.toSingle(task);
    }
}
