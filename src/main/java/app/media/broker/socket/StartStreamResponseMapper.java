/*
 * Turns one broker reply, already matched to a start stream request, into a one-element list for
 * flatMapIterable. The "status" text decides the outcome: "ok" is parsed into a
 * StartStreamResponse, "error" is parsed into a MediaBrokerException and thrown, and any other or
 * missing status throws.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerException;
import com.obbetra.bora.network.mediabroker.model.StartStreamResponse;

import java.util.Collections;
import java.util.List;

public final class StartStreamResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final MediaBrokerClient broker;

    @Override
    public Object apply(Object o) {
      JsonNode tree = (JsonNode) o;
      List result;
      try {
         JsonNode statusNode = tree.get("status");
         // A missing or non-string "status" becomes null and leads to the IllegalArgumentException
         // below.
         String status = statusNode != null ? statusNode.textValue() : null;
         if (status != null) {
            // Each case constant is the hash code of the literal that equals then checks, because
            // different strings can share a hash.
            switch (status.hashCode()) {
            case 3548:
               if (status.equals("ok")) {
                  StartStreamResponse response = this.broker.objectMapper.treeToValue(tree, StartStreamResponse.class);
                  if (response == null) {
                     throw new IllegalStateException("Required value was null.");
                  }
                  // The single element becomes the only item the waiting Single receives.
                  return Collections.singletonList(response);
               }
               break;
            case 96784904:
               if (status.equals("error")) {
                  MediaBrokerException error = this.broker.objectMapper.treeToValue(tree, MediaBrokerException.class);
                  throw rethrow(error);
               }
            }
         }

         // For example, "status": "busy" fails with "Unexpected response result: busy".
         throw new IllegalArgumentException("Unexpected response result: " + status);
      } catch (JsonProcessingException e) {
         // A JSON mapping failure is thrown on unchanged, and the waiting Single fails with it.
         rethrow(e);
         result = Collections.emptyList();
      }

      return result;
    }

    public StartStreamResponseMapper(MediaBrokerClient broker) {
      this.broker = broker;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
    }
}
