/*
 * Stateless RxJava Function, shared through INSTANCE, that turns a user metadata map into a
 * Completable; when subscribed, that Completable applies the map as Amplitude user properties
 * through UserPropertyTask.
 */
package app.analytics.live;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class UserPropertyMapper<T, R> implements Function<Map<String, Object>, CompletableSource> {
    public static final UserPropertyMapper INSTANCE = new UserPropertyMapper<>();

    @Override
    public CompletableSource apply(Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return Completable.fromAction(new UserPropertyTask(map));
    }
}
