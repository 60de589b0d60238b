/*
 * Error handler for room creation that looks for a server rejection of the chosen keyword. Only an
 * ApiServiceException counts, and only when its error response has code 11000 and it has an error
 * on the keywordId field. In that case the saved keyword selection is set to null and the keyword
 * stream is cleared. Any other error is ignored here.
 */
package app.ui.common;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LocalizedKeyword;

import app.api.ApiServiceException;
import app.feature.streams.KeywordSelectionStore;
import io.reactivex.functions.Consumer;

public final class KeywordConflictConsumer<T> implements Consumer {

    public static final KeywordConflictConsumer INSTANCE = new KeywordConflictConsumer<>();

    public KeywordConflictConsumer() {
    }

    // Clears the stored keyword when the server rejects it.
    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        // Errors that are not API errors become null, so the check below is skipped for them.
        if (!(e instanceof ApiServiceException)) {
            e = null;
        }

        ApiServiceException apiError = (ApiServiceException) e;
        if (apiError != null) {
            ApiServiceException apiException = apiError;
            ApiErrorResponse apiErrorResponse = apiException.errorResponse;
            if (apiErrorResponse != null && apiErrorResponse.getCode() == 11000 && apiException.hasErrorForField("keywordId")) {
                KeywordSelectionStore store = KeywordSelectionStore.INSTANCE;
                KeywordSelectionStore.saveSelectedKeyword((LocalizedKeyword) null);
                KeywordSelectionStore sameStore = KeywordSelectionStore.INSTANCE;
                KeywordSelectionStore.keywordsStream.clear();
            }
        }
    }

}
