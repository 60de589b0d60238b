/*
 * Extracts the disconnectSignal field from a MediaPublisherState, so a stream of publisher states
 * can be mapped to their disconnect signals.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemValueMapper extends Lambda implements Function1 {
    public static final ItemValueMapper INSTANCE = new ItemValueMapper();

    public ItemValueMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MediaPublisherState mediaPublisherState = (MediaPublisherState) obj;
        if (mediaPublisherState != null) {
            return mediaPublisherState.disconnectSignal;
        }
        // A null state is never mapped; Kotlin's NPE helper throws here instead.
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
