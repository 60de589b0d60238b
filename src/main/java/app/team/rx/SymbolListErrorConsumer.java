/*
 * Error consumer for loading the team symbol list that shows a fetch-failure toast on the
 * fragment's activity.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.SymbolListFragment;

import java.util.concurrent.CancellationException;

public final class SymbolListErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final SymbolListFragment fragment;

    public SymbolListErrorConsumer(SymbolListFragment symbolListFragment) {
        this.fragment = symbolListFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // CancellationException is skipped so cancelled loads stay silent; any other error shows
        // the toast unless the fragment has no activity.
        if (!(th instanceof CancellationException)) {
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                FormatUtils.showToast(activity, R.string.toast_fetch_team_symbol_list_error);
            }
        }
    }
}
