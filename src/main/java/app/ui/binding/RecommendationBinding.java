/*
 * Binds a recommended-follow panel to a FollowUserAdapter item and a FollowRecommendRepository
 * header. The item's rows decide whether any follower is checked, and the header decides whether
 * the network is connected and whether an error is visible. executeBindings combines these into
 * the action button's text and enabled state, the list's adapter, and gone states for the list,
 * title and empty views. Setters and onFieldChange only raise source bits 0x1 to 0x40.
 * executeBindings adds bits above 0x40 to record branch results, and reads an input only when a
 * mask shows it may have changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.data.BindingAdapters;
import app.follow.FollowUserAdapter;
import app.follow.FollowRecommendRepository;
import app.follow.FollowUserAdapter;
import app.follow.RecommendedFollowerItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecommendationBinding extends HeaderListBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(com.obbetra.bora.R.id.description, 6);
    }

    public final ConstraintLayout root;
    /**
     * Source bits: 0x1 item set, 0x2 header set, 0x4 item property 8, 0x8 item property 50, 0x10
     * header property 165, 0x20 header property 291, 0x40 full rebind. Higher bits are set only
     * inside executeBindings.
     */
    public long mDirtyFlags;

    public RecommendationBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, RecommendationBinding.VIEW_IDS));
    }

    private RecommendationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 2 is the number of observable slots: slot 0 is the item and slot 1 the header.
        super(bindingComponent, root, 2, (TextView) array[6], (TextView) array[4], (Button) array[3], (RecyclerView) array[2], (TextView) array[1], (TextView) array[5]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.root = (ConstraintLayout) array[0];
        this.root.setTag((Object) null);
        this.listView.setTag((Object) null);
        this.emptyView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem(final FollowUserAdapter item) {
        // Slot 0 makes the item's property changes arrive in onFieldChange case 0.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHeader(final FollowRecommendRepository header) {
        this.updateRegistration(1, header);
        this.header = header;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long n;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String actionText = null;
        final FollowUserAdapter item = this.item;
        final FollowRecommendRepository header = this.header;
        // 0x5F is every source bit except 0x20, so header property 291 alone never rescans the
        // checked rows.
        final long itemDirty = n & 0x5FL;
        boolean anyChecked = false;
        if (itemDirty != 0x0L) {
            // True when at least one recommended follower is checked
            if (item != null) {
                final List<RecommendedFollowerItem> items = item.items;
                // A List is always a Collection, so this only skips the scan for an empty list. A
                // null item or an empty list leaves anyChecked false.
                if (!(items instanceof Collection) || !items.isEmpty()) {
                    final Iterator<RecommendedFollowerItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().checked) {
                            anyChecked = true;
                            break;
                        }
                    }
                }
            }
            // 0x1000 records at least one checked row and 0x800 none; 0x800 forces the second
            // connection read below.
            if (itemDirty != 0x0L) {
                if (anyChecked) {
                    n |= 0x1000L;
                }
                else {
                    n |= 0x800L;
                }
            }
        }
        // 0x72 is the header being set, header property 165 or 291, or a full rebind. A null
        // header counts as not connected.
        final long headerDirty = n & 0x72L;
        boolean connected;
        boolean disconnected;
        if (headerDirty != 0x0L) {
            if (header != null) {
                connected = header.getNetworkConnected2();
            }
            else {
                connected = false;
            }
            if (headerDirty != 0x0L) {
                if (connected) {
                    n |= 1024L;
                }
                else {
                    n |= 512L;
                }
            }
            disconnected = !connected;
            if ((n & 0x72L) != 0x0L) {
                if (disconnected) {
                    n |= 256L;
                }
                else {
                    n |= 128L;
                }
            }
        }
        else {
            disconnected = false;
            connected = false;
        }
        // When nothing is checked, disconnected feeds the button's enabled state, so the
        // connection is read again here even if no header bit is set. With a null header,
        // connected keeps its earlier value, which is false when the header block was skipped.
        if ((n & 0x800L) != 0x0L) {
            if (header != null) {
                connected = header.getNetworkConnected2();
            }
            if ((n & 0x72L) != 0x0L) {
                if (connected) {
                    n |= 1024L;
                }
                else {
                    n |= 512L;
                }
            }
            disconnected = !connected;
            if ((n & 0x72L) != 0x0L) {
                if (disconnected) {
                    n |= 256L;
                }
                else {
                    n |= 128L;
                }
            }
        }
        final long checkedDirty = n & 0x5FL;
        boolean checkedOrDisconnected;
        // checkedOrDisconnected is anyChecked or disconnected; when it is false, 0x2000 lets
        // itemsEmpty be read below.
        if (checkedDirty != 0x0L) {
            if (anyChecked) {
                checkedOrDisconnected = true;
            }
            else {
                checkedOrDisconnected = disconnected;
            }
            if (checkedDirty != 0x0L) {
                if (checkedOrDisconnected) {
                    n |= 0x4000L;
                }
                else {
                    n |= 0x2000L;
                }
            }
        }
        else {
            checkedOrDisconnected = false;
        }
        boolean errorOrDisconnected;
        boolean connectedWithoutError;
        // 0x400 and 0x80 both mean connected, so the header's error value is read only while
        // connected; connectedWithoutError is its negation.
        if ((n & 0x480L) != 0x0L) {
            if (header != null) {
                errorOrDisconnected = (Boolean) header.visibleErrorHolder.getValue(header, FollowRecommendRepository.properties[1]);
            }
            else {
                errorOrDisconnected = false;
            }
            if ((n & 0x400L) != 0x0L) {
                connectedWithoutError = !errorOrDisconnected;
            }
            else {
                connectedWithoutError = false;
            }
        }
        else {
            errorOrDisconnected = false;
            connectedWithoutError = false;
        }
        // itemsEmpty is read only when nothing is checked and the network is connected; otherwise
        // it is false.
        final boolean itemsEmpty = (n & 0x2000L) != 0x0L && item != null ? item.items.isEmpty() : false;
        final long textDirty = n & 0x72L;
        // A disconnected header forces errorOrDisconnected to true and connectedWithoutError to
        // false. Example: connected with no visible error gives the follow-recommendations text,
        // passes true to setGone for the title and false for the empty view. Disconnected gives
        // the skip text and passes false for the title and true for the empty view and the list.
        if (textDirty != 0x0L) {
            if (disconnected) {
                errorOrDisconnected = true;
            }
            if (!connected) {
                connectedWithoutError = false;
            }
            if (textDirty != 0x0L) {
                if (connectedWithoutError) {
                    n |= 0x10000L;
                }
                else {
                    n |= 0x8000L;
                }
            }
            actionText = this.actionButton.getResources().getString(connectedWithoutError ? com.obbetra.bora.R.string.button_follow_recommendations : com.obbetra.bora.R.string.follow_skip);
        }
        else {
            errorOrDisconnected = false;
            connectedWithoutError = false;
        }
        final long enabledDirty = n & 0x5FL;
        // Enabled when any row is checked, when disconnected, or when connected with an empty
        // list. Example: connected with two rows and none checked gives false; checking one row
        // gives true.
        final boolean actionEnabled = enabledDirty != 0x0L ? (checkedOrDisconnected ? true : itemsEmpty) : false;
        if ((n & 0x72L) != 0x0L) {
            BindingAdapters.setGone(this.titleView, connectedWithoutError);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            BindingAdapters.setGone(this.emptyView, errorOrDisconnected);
        }
        if (enabledDirty != 0x0L) {
            this.actionButton.setEnabled(actionEnabled);
        }
        // The adapter is handed to the list only when the item is replaced or on a full rebind,
        // not on item property changes.
        if ((n & 0x41L) != 0x0L) {
            BindingAdapters.setAdapter(this.listView, item);
        }
        // 0x52 leaves out 0x20, so header property 291 alone does not change the list's gone
        // state.
        if ((n & 0x52L) != 0x0L) {
            BindingAdapters.setGone(this.listView, disconnected);
        }
        if ((n & 0x40L) != 0x0L) {
            this.listView.setNestedScrollingEnabled(false);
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
            // 0x40 lies inside every source mask in executeBindings, so a full rebind recomputes
            // all outputs.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Unmatched slots or property ids return false and set no bit.
        switch (n) {
            case 0: {
                final FollowUserAdapter changedItem = (FollowUserAdapter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                }
                else if (n2 == 8) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                }
                else {
                    if (n2 != 50) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                }
                return true;
            }
            default: {
                return false;
            }
            case 1: {
                final FollowRecommendRepository changedHeader = (FollowRecommendRepository) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                }
                else if (n2 == 165) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                }
                else {
                    // Header property 291 sets 0x20, which reaches only the 0x72 masks: the
                    // connection reads, the button text and the title and empty views.
                    if (n2 != 291) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 4 and 289 match the ids the setters pass to notifyPropertyChanged.
        if (4 == n) {
            this.setItem((FollowUserAdapter)o);
            return true;
        }
        if (289 == n) {
            this.setHeader((FollowRecommendRepository)o);
            return true;
        }
        return false;
    }
}
