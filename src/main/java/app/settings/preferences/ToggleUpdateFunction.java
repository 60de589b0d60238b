/*
 * For each toggle update request, races the settings API call against a progress dialog shown on
 * the settings activity and returns whichever side signals first, as a Maybe.
 */
package app.settings.preferences;

import com.galtedor.bora.api.client.model.AdditionalToggleOptionUpdateRequest;
import com.galtedor.bora.api.client.service.SettingsApi;
import com.obbetra.bora.ui.preferences.OtherSettingsActivity;

import app.api.ApiClient;
import app.dialog.Dialogs;

public final class ToggleUpdateFunction<T, R> implements io.reactivex.functions.Function {
    public final OtherSettingsActivity activity;

    public ToggleUpdateFunction(OtherSettingsActivity otherSettingsActivity) {
        this.activity = otherSettingsActivity;
    }

    @Override
    public final Object apply(Object value) {
        AdditionalToggleOptionUpdateRequest additionalToggleOptionUpdateRequest = (AdditionalToggleOptionUpdateRequest) value;
        if (additionalToggleOptionUpdateRequest != null) {
            // Maybe.ambArray keeps the source that signals first and disposes the other. When the
            // API call completes first, the result emits the request's enabled value. When the
            // dialog signals first, the result carries the dialog's first element instead. A null
            // request ends in a NullPointerException.
            return io.reactivex.Maybe.ambArray(ApiClient.createApi(SettingsApi.class).updateAdditionalToggleOption(additionalToggleOptionUpdateRequest).toSingleDefault(additionalToggleOptionUpdateRequest.getEnabled()).toMaybe(),
                    Dialogs.showProgressDefault(this.activity, null, false, 2).firstElement());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "request");
        throw null;
    }
}
