package app.team.rx;

import com.obbetra.bora.ui.team.SymbolListFragment;

import app.data.ResultState;
import app.ui.binding.RecyclerListBinding3;

public final class SymbolListBindingConsumer<T> implements q3.a.d0.f {
    public final SymbolListFragment fragment;

    public SymbolListBindingConsumer(SymbolListFragment symbolListFragment) {
        this.fragment = symbolListFragment;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        RecyclerListBinding3 recyclerListBinding3 = this.fragment.binding;
        // The binding must be set before this stream emits; a null binding throws instead of being
        // skipped.
        if (recyclerListBinding3 != null) {
            recyclerListBinding3.setSortOrder(resultState);
        } else {
            j2.y.d.i.k("binding");
            throw null;
        }
    }
}
