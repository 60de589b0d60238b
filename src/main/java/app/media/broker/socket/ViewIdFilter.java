/*
 * Keeps only broker messages whose "id" matches the id of one create view request.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Objects;

public final class ViewIdFilter<T> implements io.reactivex.functions.Predicate {
    public final String id;

    @Override
    public boolean test(Object o) {
      JsonNode tree = (JsonNode) o;
      JsonNode idNode = tree.get("id");
      // A missing or non-text "id" gives null, which matches only a null expected id.
      String viewId = idNode != null ? idNode.textValue() : null;
      return Objects.equals(viewId, this.id);
    }

    public ViewIdFilter(String id) {
      this.id = id;
    }
}
