/*
 * Maps a ResultState to its retryable flag, for use as an RxJava map function. Both shared
 * instances return the same field.
 */
package unnamed;

import app.data.ResultState;
import io.reactivex.functions.Function;

public final class LiveRoomStateExtractor<T, R> implements Function<T, R> {
    public static final LiveRoomStateExtractor<ResultState, Boolean> CASE_0 = new LiveRoomStateExtractor<>(0);
    public static final LiveRoomStateExtractor<ResultState, Boolean> CASE_1 = new LiveRoomStateExtractor<>(1);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ResultState it = (ResultState) obj;
                return it.retryable;
            case 1:
                ResultState it2 = (ResultState) obj;
                return it2.retryable;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public LiveRoomStateExtractor(int i) {
        this.kind = i;
    }
}
