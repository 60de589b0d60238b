package app.media.broker.socket;

import com.fasterxml.jackson.databind.JsonNode;

public final class PublishResponseIdFilter<T> implements q3.a.d0.k<JsonNode> {
    public final String $this_apply;

    public PublishResponseIdFilter(String requestId) {
        this.$this_apply = requestId;
    }

    /**
     * Keeps only replies whose "id" equals this request's id. A missing or non-text id is compared
     * as null.
     */
    @Override
    public boolean test(JsonNode tree) {
        String id;
        JsonNode idNode = tree.get("id");
        if (idNode != null) {
            id = idNode.textValue();
        } else {
            id = null;
        }
        return j2.y.d.i.a((Object) id, (Object) this.$this_apply);
    }
}
