/*
 * Converts one matching broker reply into the outcome of a switch-stream request. It returns a
 * one-element list so that flatMapIterable in SwitchStreamRequester emits the parsed
 * SwitchStreamResponse as a single item.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;
import com.obbetra.bora.network.mediabroker.model.SwitchStreamResponse;

import java.util.Collections;
import java.util.List;

public final class SwitchStreamResponseParser<T, R> implements io.reactivex.functions.Function<JsonNode, List<SwitchStreamResponse>> {
    public final MediaBrokerClient this$0;

    public SwitchStreamResponseParser(MediaBrokerClient client) {
        this.this$0 = client;
    }

    // "ok" yields the parsed response, "error" is thrown as MediaBrokerException; unparsable replies throw their parse error.
    @Override
    public List<SwitchStreamResponse> apply(JsonNode tree) throws Exception {
        List<SwitchStreamResponse> list;
        // Stays null when the field is absent or not text, which ends at the
        // IllegalArgumentException below.
        String status = null;
        try {
            JsonNode statusNode = tree.get("status");
            if (statusNode != null) {
                status = statusNode.textValue();
            }
            if (status != null) {
                // The hash comparison only picks a branch. The equals call confirms the string, so
                // another status sharing the same hash still reaches the IllegalArgumentException.
                int hashCode = status.hashCode();
                if (hashCode != 3548) {
                    if (hashCode == 96784904 && status.equals("error")) {
                        // The error reply itself is deserialized as the exception, carrying the
                        // broker's error fields into the Single's error.
                        MediaBrokerException error = this.this$0.objectMapper.treeToValue(tree, MediaBrokerException.class);
                        throw error;
                    }
                } else if (status.equals("ok")) {
                    SwitchStreamResponse response = this.this$0.objectMapper.treeToValue(tree, SwitchStreamResponse.class);
                    // A null result is rejected here rather than being placed in the list.
                    if (response == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return Collections.singletonList(response);
                }
            }
            // Reached for a missing status, for an unrecognised status such as "pending", and when
            // a hash branch's equals check fails.
            throw new IllegalArgumentException("Unexpected response result: " + status);
        } catch (JsonProcessingException e) {
            // Jackson processing errors are passed on to the caller.
            throw e;
        }
    }
}
