package app.data;

/**
 * Runs after defaults are stored and returns $remoteConfig.a(), unless the previous task failed.
 */
public final class SetDefaultsContinuation<TResult, TContinuationResult> implements j.h.a.d.n.a {
    public final j.h.c.a0.j_2 $remoteConfig;

    @Override
    public Object a(j.h.a.d.n.h task) {
        try {
            if (task == null) {
                j2.y.d.i.j("it");
                throw null;
            }
            // A failed previous task rethrows its own exception; a failure with no exception
            // becomes a RuntimeException.
            if (!task.m()) {
                Exception failure = task.i();
                throw failure == null ? new RuntimeException("setDefaultsAsync failed") : failure;
            }
            return this.$remoteConfig.a();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SetDefaultsContinuation(j.h.c.a0.j_2 remoteConfig) {
        this.$remoteConfig = remoteConfig;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
