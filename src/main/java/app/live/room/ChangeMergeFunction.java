package app.live.room;

import app.data.optional.Optional;

public final class ChangeMergeFunction<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final ChangeMergeFunction INSTANCE = new ChangeMergeFunction<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        // Keeps change.getSecond() and replaces the other half with the current Boolean wrapped in an
        // Optional. Either input being null throws.
        kotlin.Pair change = (kotlin.Pair) obj;
        Boolean current = (Boolean) obj2;
        if (change == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
            throw null;
        } else if (current != null) {
            return new kotlin.Pair<>(change.getSecond(), Optional.Companion.of(current));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "current");
            throw null;
        }
    }
}
