package app.team.rx;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Ignores the value it maps and always fails with the error captured at construction.
 */
public final class ErrorPassthroughMapper<T, R> implements Function {
    public final Throwable $e;

    // Emits the original error once the invitation has been refreshed.
    @Override
    public Object apply(Object value) {
        return Single.error(this.$e);
    }

    public ErrorPassthroughMapper(Throwable e) {
        this.$e = e;
    }
}
