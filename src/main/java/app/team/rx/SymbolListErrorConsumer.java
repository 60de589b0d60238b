package app.team.rx;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.SymbolListFragment;

import java.util.concurrent.CancellationException;

public final class SymbolListErrorConsumer<T> implements q3.a.d0.f {
    public final SymbolListFragment fragment;

    public SymbolListErrorConsumer(SymbolListFragment symbolListFragment) {
        this.fragment = symbolListFragment;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        w3.a.a.a_2 tree = w3.a.a.c;
        // A cancellation is not reported to the user. Any other error shows the fetch-failed toast
        // if an activity is attached.
        if (!(th instanceof CancellationException)) {
            l3.o.d.b activity = this.fragment.getActivity();
            if (activity != null) {
                j.h.a.d.f.n.t.b.M1(activity, R.string.toast_fetch_team_symbol_list_error, 0, 2);
            }
        }
    }
}
