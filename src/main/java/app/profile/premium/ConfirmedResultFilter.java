/*
 * Predicate that lets a dialog result through only when it is true, so a declined confirmation
 * ends the chain without emitting.
 */
package app.profile.premium;

public final class ConfirmedResultFilter<T> implements io.reactivex.functions.Predicate<T> {
    public static final ConfirmedResultFilter INSTANCE = new ConfirmedResultFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            return bool;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
