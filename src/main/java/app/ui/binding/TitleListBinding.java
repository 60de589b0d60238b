/*
 * Binds a list screen that has a header include, a list adapter, a progress bar and an empty-text
 * view. Four variables feed it: subtitle (id 272, bit 0x4), title (182, 0x8), profile (251, 0x10)
 * and the observable adapter (4, 0x2, slot 1, whose property 50 sets 0x20). invalidateAll sets
 * 0x40 and also invalidates the included TitleLayoutBinding, and hasPendingBindings reports
 * pending work from either binding. executeBindings copies and clears the bits under the instance
 * lock, updates each view whose mask is hit, then runs the include in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.profile.premium.FriendListAdapter;
import app.ui.fullscreen.GalleryNavIcon;
import app.list.BaseListAdapter;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleListBinding extends RecyclerProgressBinding {

    /**
     * The root (slot 0) includes layout_title at slot 4; mapBindings turns it into the
     * TitleLayoutBinding passed to the superclass.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public TitleListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private TitleListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The third argument reserves two listener slots: 0 for the header binding and 1 for the
        // list adapter.
        super(component, view, 2, (TextView) bindings[2], (RecyclerView) bindings[1], (ProgressBar) bindings[3], (TitleLayoutBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.listView.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A clean outer binding still counts as pending while the header include has changes it
        // has not yet applied.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // Invalidating the include keeps its views in step with the full rebind triggered by bit
        // 0x40.
        this.innerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                final TitleLayoutBinding includedHeaderBinding = (TitleLayoutBinding) o;
                // Bit 0x1 is tested by no mask in executeBindings; its only effect is to make the
                // binding pending, and the next pass still runs the include.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final FriendListAdapter friendListAdapter = (FriendListAdapter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // Property 50 sets 0x20, which refreshes the list and empty-text visibility but
                // does not re-set the adapter, because that needs 0x42.
                if (n2 == 50) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Dispatches by variable id: 272 subtitle, 182 title, 251 profile, 4 item; any other id
        // returns false.
        Label_0054:
        {
            if (272 != n) {
                if (182 != n) {
                    if (251 != n) {
                        if (4 != n) {
                            break Label_0054;
                        }
                        this.setItem((FriendListAdapter) o);
                    } else {
                        this.setProfile((ResultState) o);
                    }
                } else {
                    this.setTitle((String) o);
                }
                return true;
            }
            this.setSubtitle((String) o);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(final FriendListAdapter item) {
        // The adapter is observed through slot 1, so its property changes arrive in onFieldChange
        // case 1.
        this.updateRegistration(1, item);
        this.Item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setProfile(final ResultState profile) {
        this.Profile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.Subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.Title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(182);
        super.requestRebind();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        sViewsWithIds = null;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String subtitle = this.Subtitle;
        final String title = this.Title;
        final ResultState profile = this.Profile;
        final BaseListAdapter item = this.Item;
        boolean emptyTextGone = false;
        boolean retryable;
        boolean progressGone;
        if ((mDirtyFlags & 0x50L) != 0x0L) {
            if (profile != null) {
                retryable = profile.retryable;
            } else {
                retryable = false;
            }
            // The progress bar shows only when profile.retryable is true; a null profile hides it.
            progressGone = !retryable;
        } else {
            retryable = false;
            progressGone = false;
        }
        final long listFlags = mDirtyFlags & 0x72L;
        boolean empty;
        boolean notEmpty;
        if (listFlags != 0x0L) {
            if (item != null) {
                // A null adapter counts as non-empty, so the list stays visible and the empty text
                // hidden.
                empty = item.isEmpty();
            } else {
                empty = false;
            }
            notEmpty = !empty;
            // 0x100 / 0x80 record which branch the empty-text visibility depends on
            if (listFlags != 0x0L) {
                if (notEmpty) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
        } else {
            empty = false;
            notEmpty = false;
        }
        // When only list bits are dirty, the block above did not read retryable, so it is read
        // here for the empty branch; a null profile leaves it false.
        if ((mDirtyFlags & 0x80L) != 0x0L && profile != null) {
            retryable = profile.retryable;
        }
        final long emptyTextFlags = 0x72L & mDirtyFlags;
        if (emptyTextFlags != 0x0L) {
            // Example: an empty list with retryable false gives emptyTextGone false, so titleView
            // shows; an empty list with retryable true hides it, and a non-empty list always hides
            // it.
            emptyTextGone = notEmpty ? true : retryable;
        }
        if ((mDirtyFlags & 0x48L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (emptyTextFlags != 0x0L) {
            BindingAdapters.setGone(this.titleView, emptyTextGone);
        }
        if ((mDirtyFlags & 0x42L) != 0x0L) {
            // The adapter is set only when the adapter object changes or on a full rebind.
            BindingAdapters.setAdapter(this.listView, item);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            // Mask 0x62 leaves out the profile bit because empty depends only on the adapter.
            BindingAdapters.setGone(this.listView, empty);
        }
        if ((mDirtyFlags & 0x50L) != 0x0L) {
            BindingAdapters.setGone(this.progressBar, progressGone);
        }
        if ((mDirtyFlags & 0x44L) != 0x0L) {
            this.innerBinding.setTitle(subtitle);
        }
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // The navigation icon is constant, so it is set only on a full rebind (0x40).
            this.innerBinding.setNavigationType(GalleryNavIcon.CLOSE);
        }
        // Applies the include's pending bindings now, so the header updates in the same pass as
        // the outer views.
        executeBindingsOn(this.innerBinding);
    }
}
