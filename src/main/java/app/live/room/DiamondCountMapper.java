/*
 * Wraps each non-null Integer from a stream in a PublisherEvent.StreamVolume carrying that number;
 * a null input fails the Kotlin null check instead of being mapped.
 */
package app.live.room;

import app.media2.PublisherEvent;

public final class DiamondCountMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final DiamondCountMapper INSTANCE = new DiamondCountMapper<>();

    public DiamondCountMapper() {
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            return new PublisherEvent.StreamVolume(num);
        }
        // Reached only when the input is null; checkNotNullParameter throws on null, so the throw
        // below never runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
