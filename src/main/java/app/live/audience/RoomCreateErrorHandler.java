/*
 * Rx error consumer for room creation that picks a toast message from the failure type. API errors
 * choose among banned-word, server-supplied, invalid-keyword, reported-user and generic texts. An
 * unknown host shows the network error, cancellation and no-such-element errors stay silent, and
 * any other throwable shows the generic creation error.
 */
package app.live.audience;

import app.api.ApiServiceException;
import app.feature.streams.KeywordSelectionStore;
import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class RoomCreateErrorHandler<T> implements Consumer {

    public final StartLiveFragment fragment;
    public final androidx.fragment.app.FragmentActivity snackbarHost;

    public RoomCreateErrorHandler(StartLiveFragment fragment,
            androidx.fragment.app.FragmentActivity snackbarHost) {
        this.fragment = fragment;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final void accept(Object it) {
        Timber.Tree forest = Timber.asTree();
        Throwable error = (Throwable) it;
        Timber.d("makeRoom onError " + error);
        // The code and alert message are null when the exception carries no error response, which
        // leads to the generic creation error unless banned words are found.
        if (error instanceof ApiServiceException) {
            ApiServiceException serviceException = (ApiServiceException)error;
            ApiErrorResponse errorResponse = serviceException.errorResponse;
            final Integer errorCode = errorResponse != null ? errorResponse.getCode() : null;
            String alertMessage = errorResponse != null ? errorResponse.getAlertMessage() : null;
            String message2;

            // The list separator string is passed to formatBannedWords, and a non-empty result
            // takes priority over every other API error message.
            message2 = fragment.getString(R.string.comma_for_list_separator);
            message2 = ApiServiceException.formatBannedWords$default(serviceException, message2, 0, 2);
            if ((message2.length() > 0 ? 1 : 0) != 0) {
               alertMessage = fragment.getString(R.string.contains_banned_words_common, message2);
            } else if (errorCode == null || errorCode.intValue() != 30014 || alertMessage == null) {
                if (errorCode != null && errorCode.intValue() == 11000 && serviceException.hasErrorForField("keywordId")) {
                    // 선택한 키워드가 유효하지 않으면 선택을 지우고 키워드 목록을 다시 불러온다.
                    KeywordSelectionStore keywordStore = KeywordSelectionStore.INSTANCE;
                    KeywordSelectionStore.saveSelectedKeyword(null);
                    keywordStore = KeywordSelectionStore.INSTANCE;
                    KeywordSelectionStore.keywordsStream.clear();
                    String message3 = fragment.getString(R.string.select_keyword_invalid);
                    alertMessage = message3;
                } else if (errorCode != null && errorCode.intValue() == 30014) {
                    String message4 = fragment.getString(R.string.error_create_room_reported_user);
                    alertMessage = message4;
                } else {
                    String message5 = fragment.getString(R.string.error_create_room);
                    alertMessage = message5;
                }
            }
            shared.helper.android.data.format.common.util.FormatUtils.showToast(snackbarHost, alertMessage, 0);
        } else if (error instanceof UnknownHostException) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(snackbarHost, R.string.error_network, 0);
        } else if (!(error instanceof CancellationException) && !(error instanceof NoSuchElementException)) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(snackbarHost, R.string.error_create_room, 0);
        }
    }
}
