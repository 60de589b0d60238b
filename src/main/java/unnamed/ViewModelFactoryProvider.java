package unnamed;

import com.obbetra.bora.base.app.BaseInjectDialogFragment;

import app.activity.BaseInjectActivity;
import j2.y.d.j_2;

/**
 * Supplies a view-model factory from owner: an activity for kind 0, a dialog fragment for kinds 1
 * to 3, which all use the same getter.
 */
public final class ViewModelFactoryProvider extends j_2 implements j2.y.c.a<l3.r.d0.b> {
    public final int kind;
    public final Object owner;

    @Override
    public final l3.r.d0.b invoke() {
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
        super(0);
        this.kind = i;
        this.owner = obj;
    }
}
