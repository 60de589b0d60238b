/*
 * Passes only JSON messages whose "id" field holds text equal to the stored expected id.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;

public final class IdFilter<T> implements io.reactivex.functions.Predicate {
    public final String expectedId;

    public IdFilter(String expectedId) {
        this.expectedId = expectedId;
    }

    @Override
    public final boolean test(Object obj) {
        JsonNode jsonNode = (JsonNode) obj;
        JsonNode idNode = jsonNode.get("id");
        // A missing id, or a non-text id whose textValue is null, matches only when expectedId is
        // itself null.
        return kotlin.jvm.internal.Intrinsics.areEqual(idNode != null ? idNode.textValue() : null, expectedId);
    }
}
