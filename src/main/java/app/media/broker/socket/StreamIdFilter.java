/*
 * Keeps only broker messages whose "id" matches the id of one start stream request.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Objects;

public final class StreamIdFilter<T> implements io.reactivex.functions.Predicate {
    public final String id;

    @Override
    public boolean test(Object o) {
      JsonNode tree = (JsonNode) o;
      JsonNode idNode = tree.get("id");
      // A missing or non-text "id" gives null, so it matches only when the expected id is also
      // null.
      String streamId = idNode != null ? idNode.textValue() : null;
      return Objects.equals(streamId, this.id);
    }

    public StreamIdFilter(String id) {
      this.id = id;
    }
}
