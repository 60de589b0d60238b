package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;

/**
 * Stateless consumer shared through INSTANCE. Each value is cast to PublishStreamResponse, so any
 * other type throws ClassCastException.
 */
public final class PublishResponseConsumer<T> implements q3.a.d0.f {
    public static final PublishResponseConsumer INSTANCE;

    @Override
    public final void accept(Object obj) {
        PublishStreamResponse publishStreamResponse = (PublishStreamResponse) obj;
        w3.a.a.a_2 logger = w3.a.a.c;
    }

    static {
        PublishResponseConsumer publishResponseConsumer = new PublishResponseConsumer<>();
        INSTANCE = publishResponseConsumer;
    }
}
