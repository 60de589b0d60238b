/*
 * Kotlin zero-argument lambda that hands out a ViewModelProvider.Factory from its owner. Kind 0
 * reads the field of a BaseInjectActivity, and kinds 1 to 3 call the getter of a
 * BaseInjectDialogFragment. The factory is read each time invoke runs, not when the lambda is
 * built, so it reflects what the owner holds at that moment.
 */
package unnamed;

import com.obbetra.bora.base.app.BaseInjectDialogFragment;

import app.activity.BaseInjectActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final int kind;
    public final Object owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        switch (this.kind) {
            case 0:
                return ((BaseInjectActivity) this.owner).viewModelFactory;
            case 1:
                return ((BaseInjectDialogFragment) this.owner).getViewModelFactory();
            case 2:
                return ((BaseInjectDialogFragment) this.owner).getViewModelFactory();
            case 3:
                return ((BaseInjectDialogFragment) this.owner).getViewModelFactory();
            default:
                throw null;
        }
    }

    public ViewModelFactoryProvider(int i, Object obj) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.owner = obj;
    }
}
