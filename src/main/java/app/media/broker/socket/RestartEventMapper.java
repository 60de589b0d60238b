/*
 * Converts each JSON message into a RestartNeededEvent using the object mapper of the parent
 * factory's client.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.obbetra.bora.network.mediabroker.model.RestartNeededEvent;

public final class RestartEventMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final RestartEventStreamFactory parent;

    public RestartEventMapper(RestartEventStreamFactory eventFactory) {
        this.parent = eventFactory;
    }

    @Override
    public final Object apply(Object obj) throws JsonProcessingException {
        JsonNode jsonNode = (JsonNode) obj;
        Object treeToValue = this.parent.client.objectMapper.treeToValue(jsonNode, RestartNeededEvent.class);
        Object obj2 = treeToValue != null ? treeToValue : null;
        // treeToValue returns null for a JSON null node; that case throws IllegalStateException,
        // since RxJava does not allow mapping to null.
        if (obj2 != null) {
            return obj2;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }
}
