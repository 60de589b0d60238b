/*
 * Shared singleton consumer that casts its input to PublishStreamResponse and discards it; an
 * input of another type makes the cast throw ClassCastException.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;

public final class PublishResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public static final PublishResponseConsumer INSTANCE;

    @Override
    public final void accept(Object obj) {
        PublishStreamResponse publishStreamResponse = (PublishStreamResponse) obj;
    }

    static {
        PublishResponseConsumer publishResponseConsumer = new PublishResponseConsumer<>();
        INSTANCE = publishResponseConsumer;
    }
}
