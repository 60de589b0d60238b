package app.data;

import app.data.optional.Optional;

/**
 * Unwraps the loaded list; an empty Optional (nothing loaded yet) becomes an empty list.
 */
public final class OptionalListMapper<T, R> implements io.reactivex.functions.Function {
    public static final OptionalListMapper INSTANCE = new OptionalListMapper<>();

    @Override
    public Object apply(Object it) {
        Object list = ((Optional<?>) it).value;
        return list != null ? list : kotlin.collections.CollectionsKt.emptyList();
    }
}
