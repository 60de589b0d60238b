/*
 * Binds the room list filter banner. On API 11 and up, the close button is activated whenever the
 * RoomListViewModel's live type is anything but All, including when no view model is set. The view
 * model is observed as slot 0, so both its replacement and its property 142 mark the binding
 * dirty. Bits: 1 new banner, 2 property 142, 4 full invalidation. executeBindings reacts to any of
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.main.roomlist.RoomListViewModel;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

public class RoomFilterBinding extends BannerCloseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        // header is looked up by id at index 2 and gets no binding of its own.
        viewsWithIds.put(R.id.header, 2);
    }

    public RoomFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views: the root, the close button at 1 and the header at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private RoomFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (TextView) bindings[2]);
        closeButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tags the root so later lookups from the view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBanner(RoomListViewModel banner) {
        updateRegistration(0, banner);
        this.banner = banner;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        final RoomListViewModel banner;
        boolean activated;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        activated = false;
        banner = this.banner;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null banner gives a null type, which is not All, so the button is
            // activated. Only All clears it.
            final RoomListFetcher.LiveType liveType = (banner != null) ? banner.getLiveType() : null;
            if (liveType != RoomListFetcher.LiveType.All) {
                activated = true;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setActivated needs API 11 or later.
            if (getBuildSdkInt() >= 11) {
                ((View) this.closeButton).setActivated(activated);
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean setResult = false;
        switch (localFieldId) {
            case 0: {
                RoomListViewModel old = (RoomListViewModel) object;
                // Field 0 is a whole-object change. Any id other than 0 or 142 returns false and
                // leaves the flags as they are.
                setResult = fieldId == 0;
                if (setResult) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }

                    setResult = true;
                } else if (fieldId == 142) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }

                    setResult = true;
                }
                return setResult;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int var, Object data) {
        // Only variable 292 is accepted. Others return false, telling the caller this binding has
        // no such variable.
        boolean flag = true;
        switch (var) {
            case 292: {
                setBanner((RoomListViewModel) data);
                break;
            }
            default: {
                flag = false;
            }
        }
        return flag;
    }


}
