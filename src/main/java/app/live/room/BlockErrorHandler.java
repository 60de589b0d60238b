/*
 * Handles a failed block request from the profile popup. It reads the server error code from an
 * ApiServiceException that carries an error response. Code 40005 shows a toast on the activity.
 * Any other failure is reported back to the fragment, except a CancellationException, which is
 * dropped silently.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.api.ApiServiceException;
import shared.helper.android.data.format.common.util.FormatUtils;

import java.util.concurrent.CancellationException;

import io.reactivex.functions.Consumer;

public final class BlockErrorHandler implements Consumer<Throwable> {
    public final ProfilePopupDialogFragment fragment;
    public final FragmentActivity activity;

    @Override
    public void accept(Throwable error) {
        Integer code = null;
        // Any other Throwable, or an API error without an errorResponse, leaves code null and so
        // takes the first branch below.
        ApiServiceException apiError = error instanceof ApiServiceException ? (ApiServiceException) error : null;
        if (apiError != null) {
            ApiErrorResponse errorResponse = apiError.errorResponse;
            if (errorResponse != null) {
                code = errorResponse.getCode();
            }
        }
        // 40005: 이미 차단한 사용자
        if (code == null || code.intValue() != 40005) {
            // A cancelled request is not treated as a failure, so the fragment is not told about
            // it.
            if (!(error instanceof CancellationException)) {
                fragment.handleBlockError();
            }
        } else {
            FormatUtils.showToast(activity, R.string.block_already_toast, 0);
        }
    }

    public BlockErrorHandler(ProfilePopupDialogFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
