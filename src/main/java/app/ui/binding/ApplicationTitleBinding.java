/*
 * Binds a fixed layout of an icon, a title and an arrow, whose views are looked up once and handed
 * to the CardBinding superclass. No view is driven by data. setVariable accepts only variable id
 * 254, and the dirty flags only record whether a rebind is pending. executeBindings clears those
 * flags without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo;
import com.obbetra.bora.R;

public class ApplicationTitleBinding extends CardBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the
     * ConstraintLayout passed on as the container, so these ids take slots 1 to 3.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.join_icon, 1);
        VIEW_IDS.put(R.id.application_title, 2);
        VIEW_IDS.put(R.id.join_arrow, 3);
    }

    public long mDirtyFlags = -1L;

    public ApplicationTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are the three ids above plus the container at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ApplicationTitleBinding(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        super(bindingComponent, root, 0
                , (TextView) boundedViews[2]
                , (ImageView) boundedViews[3]
                , (ImageView) boundedViews[1]
                , (ConstraintLayout) boundedViews[0]
        );
        this.container.setTag(null);
        // Stores this binding on the root view under the library's binding tag, so the binding can
        // later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (254 == variableId) {
            // the layout binds nothing from this variable; only its type is checked
            ApplicantSummaryInfo applicant = (ApplicantSummaryInfo) variable;
        }
        else {
            // Returning false tells the caller that this layout has no such variable. A wrong
            // object type for id 254 throws ClassCastException instead of returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor sets this bit through the call above, so a fresh binding always
                // reports pending bindings until its first executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
