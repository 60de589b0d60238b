/*
 * Concrete binding for a legal menu: it maps inflated views into SettingsMenuBinding's fields and
 * includes a title layout, and on each pass it sets that title's text and close navigation icon.
 * There are no variables, so setVariable accepts every id and stores nothing. invalidateAll sets
 * bit 0x2, which is the only bit executeBindings tests, so the title is set on the first pass and
 * after each full invalidation. The included title binding is executed on every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.fullscreen.GalleryNavIcon;

import com.obbetra.bora.R;

public class LegalMenuBinding extends  SettingsMenuBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    static {
        // Eight slots in total: slot 0 is the root LinearLayout, slot 1 is the included title, and
        // slots 2 to 7 are the menu views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_title"},
            new int[]{1},
            new int[]{R.layout.layout_title});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_pp, 2);
        sViewsWithIds.put(R.id.menu_tos, 3);
        sViewsWithIds.put(R.id.menu_guideline, 4);
        sViewsWithIds.put(R.id.menu_oss, 5);
        sViewsWithIds.put(R.id.menu_jasrac, 6);
        sViewsWithIds.put(R.id.delete_account, 7);
    }

    public LegalMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root using sIncludes and sViewsWithIds to fill an array of eight
        // slots, and the private constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LegalMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, slot 7
        // (delete_account) comes first as deleteAccount and slot 4 second as menuGuideline.
        super(bindingComponent, root, 1, (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3],
                (TitleLayoutBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data-binding id, which is where the library
        // looks for a view's existing binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the title for binding and schedules a rebind, so the title is filled even though
        // no variable is ever supplied.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleLayout.setTitle(getRoot().getResources().getString(R.string.title_legal));
            this.titleLayout.setNavigationType(app.ui.fullscreen.GalleryNavIcon.CLOSE);
        }
        // Runs outside the 0x2 check so that the title binding's own pending changes are applied
        // on every pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts here too, because executeBindings runs that
        // title binding.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the included title, so it is rebound as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked; for it, fieldId 0 sets bit 0x1 and reports a change, and
        // every other case returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
