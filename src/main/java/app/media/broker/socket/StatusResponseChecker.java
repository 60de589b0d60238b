/*
 * Checks a broker JSON response by its "status" text. "ok" passes silently, "error" is converted
 * into a MediaBrokerException and thrown, and anything else, including a missing or non-text
 * status, throws IllegalArgumentException.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;

public final class StatusResponseChecker<T> implements io.reactivex.functions.Consumer {
    public final MediaBrokerClient mapper;

    public StatusResponseChecker(MediaBrokerClient mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        JsonNode jsonNode = (JsonNode) obj;
        JsonNode statusNode = jsonNode.get("status");
        String textValue = statusNode != null ? statusNode.textValue() : null;
        if (textValue != null) {
            // 3548 is "ok".hashCode(), 96784904 is "error".hashCode()
            int hashCode = textValue.hashCode();
            // The equals checks guard against hash collisions: another string with one of these
            // hashes falls through and ends at IllegalArgumentException.
            if (hashCode != 3548) {
                if (hashCode == 96784904) {
                    if (textValue.equals("error")) {
                        Object treeToValue = mapper.objectMapper.treeToValue(jsonNode, MediaBrokerException.class);
                        throw ((MediaBrokerException) treeToValue);
                    }
                }
            } else if (textValue.equals("ok")) {
                return;
            }
        }
        throw new IllegalArgumentException("Unexpected response result: " + textValue);
    }
}
