/*
 * Binds a settings screen that has an included title bar, two id-mapped text rows and no variables
 * of its own. invalidateAll marks the full-rebind bit 0x2 and invalidates the title bar.
 * executeBindings then sets the title text and the close navigation icon, and on every pass lets
 * the title bar run its own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.ui.fullscreen.GalleryNavIcon;

public class MyPageSettingsBinding extends TitleSubtitleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Index 0, the root, includes the title bar into slot 1; slots 2 and 3 are found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.notifications, 2);
        VIEW_IDS.put(R.id.other_settings, 3);
    }

    public final ConstraintLayout root;
    public long mDirtyFlags;

    public MyPageSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private MyPageSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the single observable slot, which onFieldChange uses for the title bar.
        super(bindingComponent, root, 1, (TextView) array[2], (TextView) array[3], (TitleLayoutBinding) array[1]);
        // -1 marks every bit dirty until invalidateAll narrows it to 0x2.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) array[0];
        this.root.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            final long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = mDirtyFlags;
            mDirtyFlags = mDirtyFlags2;
        }
        // Only 0x2 writes to the title bar. The text and icon are therefore set again only after
        // invalidateAll, not after a title change reported through 0x1.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.stubProxy.setTitle(this.getRoot().getResources().getString(R.string.my_page_item_preferences));
            this.stubProxy.setNavigationType(GalleryNavIcon.CLOSE);
        }
        // Runs on every pass so the title bar applies the values set just above.
        executeBindingsOn(this.stubProxy);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Work pending in the title bar also counts as pending here.
        return this.stubProxy.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.stubProxy.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final TitleLayoutBinding changedTitle = (TitleLayoutBinding) o;
                // Property 0 from slot 0 means the whole title binding changed. It sets 0x1, which
                // only triggers a pass and makes hasPendingBindings true.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
