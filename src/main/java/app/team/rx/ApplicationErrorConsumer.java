/*
 * Error handler for TeamApplicationListFragment's Rx subscriptions. Only ApiServiceException
 * failures produce the common error toast, and any other throwable is dropped without a message.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;

import app.api.ApiServiceException;

/**
 * API 오류이면 공통 오류 토스트를 띄운다.
 */
public final class ApplicationErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TeamApplicationListFragment fragment;

    public ApplicationErrorConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof ApiServiceException) {
            // getContext is null while the fragment is detached, so the toast is skipped in that
            // case.
            Context context = this.fragment.getContext();
            if (context != null) {
                FormatUtils.showToast(context, R.string.error_message_common);
            }
        }
    }
}
