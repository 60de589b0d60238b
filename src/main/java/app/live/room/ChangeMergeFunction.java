/*
 * Shifts a window of two Optional<Boolean> values by one step, so each result holds the previous
 * value and the current one. It keeps no state, so one shared INSTANCE serves every caller.
 */
package app.live.room;

import app.data.optional.Optional;

public final class ChangeMergeFunction implements io.reactivex.functions.BiFunction<kotlin.Pair<Optional<Boolean>, Optional<Boolean>>, Boolean, kotlin.Pair<Optional<Boolean>, Optional<Boolean>>> {
    public static final ChangeMergeFunction INSTANCE = new ChangeMergeFunction();

    @Override
    public kotlin.Pair<Optional<Boolean>, Optional<Boolean>> apply(kotlin.Pair<Optional<Boolean>, Optional<Boolean>> obj, Boolean obj2) {
        // Keeps change.getSecond() and replaces the other half with the current Boolean wrapped in an
        // Optional. Either input being null throws.
        kotlin.Pair<Optional<Boolean>, Optional<Boolean>> change = obj;
        Boolean current = (Boolean) obj2;
        if (change == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
            throw null;
        } else if (current != null) {
            // Example: a change of (empty, Optional.of(false)) with a current value of true gives
            // (Optional.of(false), Optional.of(true)).
            return new kotlin.Pair<>(change.getSecond(), Optional.Companion.of(current));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "current");
            throw null;
        }
    }
}
