package app.team.rx;

import android.content.Context;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;

import app.api.ApiServiceException;

/**
 * API 오류이면 공통 오류 토스트를 띄운다.
 */
public final class ApplicationErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final TeamApplicationListFragment fragment;

    public ApplicationErrorConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.c;
        // Only an ApiServiceException shows the toast; any other error ends silently. With no
        // context, the toast is skipped.
        if (th instanceof ApiServiceException) {
            Context context = this.fragment.getContext();
            if (context != null) {
                j.h.a.d.f.n.t.b.M1(context, R.string.error_message_common, 0, 2);
            }
        }
    }
}
