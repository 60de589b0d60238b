/*
 * Maps any non-null value into an update request for the toggle id given at construction, with
 * enabled fixed to true, so the incoming value's content is ignored. A null input ends in a
 * NullPointerException.
 */
package app.settings.preferences;

import com.galtedor.bora.api.client.model.AdditionalToggleOptionUpdateRequest;

public final class ToggleRequestMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final int toggleId;

    public ToggleRequestMapper(int i) {
        this.toggleId = i;
    }

    @Override
    public final Object apply(Object bool) {
        if (bool != null) {
            return new AdditionalToggleOptionUpdateRequest(this.toggleId, true);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
