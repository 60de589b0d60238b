/*
 * Binds a list panel to a PlayCenterItemAdapter and a loading flag, and decides whether the
 * message text and the progress bar are gone. setCandidate, setLoading and candidate change
 * notifications raise dirty bits and request a rebind. executeBindings takes the bits, works out
 * whether the adapter has items, and passes gone states to BindingAdapters only for views whose
 * inputs changed. A full rebind also applies a 0.7 max height ratio to rootLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.playcenter.PlayCenterItemAdapter;

public class PlayCenterBinding extends CandidateListBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.play_center_title, 4);
        VIEW_IDS.put(R.id.play_center_description, 5);
        VIEW_IDS.put(R.id.item_list, 6);
    }

    public final TextView mboundView2;
    public final ProgressBar mboundView3;
    /**
     * Bits: 0x1 candidate replaced, 0x2 loading, 0x4 candidate property 50, 0x8 full rebind. 0x10
     * and 0x20 record which way hasItems went.
     */
    public long mDirtyFlags;

    public PlayCenterBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, PlayCenterBinding.VIEW_IDS));
    }

    private PlayCenterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the one observable slot, used for the candidate. The loading value is a plain
        // boolean and is not observed.
        super(bindingComponent, root, 1, (ConstraintLayout) array[1], (RecyclerView) array[6], (TextView) array[5], (TextView) array[4], (ConstraintLayout) array[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.mboundView2 = (TextView) array[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (ProgressBar) array[3];
        this.mboundView3.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setCandidate(final PlayCenterItemAdapter candidate) {
        // Slot 0 routes the new candidate's property changes to onFieldChange case 0.
        this.updateRegistration(0, candidate);
        this.candidate = candidate;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        // Nothing is registered because a boolean cannot notify; the value reaches the views only
        // through the bit 0x2 set here.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlayCenterItemAdapter candidate = this.candidate;
        final boolean loading = this.loading;
        boolean messageGone = false;
        final long candidateDirty = n & 0xFL;
        boolean hasItems;
        if (candidateDirty != 0x0L) {
            // A null candidate counts as having items, so the message is gone. A non-null
            // candidate has items when getItems() is not empty.
            hasItems = !(candidate != null ? candidate.getItems().isEmpty() : false);
            if (candidateDirty != 0x0L) {
                n |= hasItems ? 0x20L : 0x10L;
            }
        }
        else {
            hasItems = false;
        }
        // 0xA is loading or a full rebind; progressGone is true exactly when loading is false.
        final long loadingDirty = n & 0xAL;
        final boolean progressGone = loadingDirty != 0x0L ? !loading : false;
        // This mask equals the one used for hasItems, 0xF, so hasItems is always fresh whenever
        // messageGone is recomputed.
        final long messageDirty = n & 0xFL;
        if (messageDirty != 0x0L) {
            // Example: an empty list with loading false gives messageGone false and progressGone
            // true; setting loading to true flips both.
            messageGone = hasItems ? true : loading;
        }
        if ((n & 0x8L) != 0x0L) {
            BindingAdapters.setMaxHeightRatio(this.rootLayout, 0.7f);
        }
        if (messageDirty != 0x0L) {
            BindingAdapters.setGone(this.mboundView2, messageGone);
        }
        if (loadingDirty != 0x0L) {
            BindingAdapters.setGone(this.mboundView3, progressGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final PlayCenterItemAdapter changedCandidate = (PlayCenterItemAdapter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Candidate property 50 sets 0x4, which falls inside the 0xF mask and so
                // re-evaluates the message from the current items.
                if (n2 == 50) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (4 == n) {
            this.setCandidate((PlayCenterItemAdapter)o);
            return true;
        }
        if (119 == n) {
            // The value is unboxed, so it must be a non-null Boolean.
            this.setLoading((Boolean)o);
            return true;
        }
        return false;
    }
}
