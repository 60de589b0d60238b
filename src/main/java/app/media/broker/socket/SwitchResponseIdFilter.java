/*
 * Keeps only broker messages whose "id" field holds the given request id as text.
 */
package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;

public final class SwitchResponseIdFilter<T> implements io.reactivex.functions.Predicate<JsonNode> {
    public final String $this_apply;

    public SwitchResponseIdFilter(String requestId) {
        this.$this_apply = requestId;
    }

    @Override
    public boolean test(JsonNode tree) {
        String id;
        JsonNode idNode = tree.get("id");
        // A missing id, or a non-text id (Jackson's textValue gives null), compares as null and
        // never matches a non-null request id.
        if (idNode != null) {
            id = idNode.textValue();
        } else {
            id = null;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) id, (Object) this.$this_apply);
    }
}
