/*
 * Pushes each ResultState into the SymbolListFragment's list binding through setSortOrder.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.SymbolListFragment;

import app.data.ResultState;
import app.ui.binding.RecyclerListBinding3;

public final class SymbolListBindingConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final SymbolListFragment fragment;

    public SymbolListBindingConsumer(SymbolListFragment symbolListFragment) {
        this.fragment = symbolListFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        RecyclerListBinding3 recyclerListBinding3 = this.fragment.binding;
        // binding is a late-initialized field; a state that arrives before it is set makes the
        // Kotlin helper throw an uninitialized-property exception naming binding.
        if (recyclerListBinding3 != null) {
            recyclerListBinding3.setSortOrder(resultState);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
