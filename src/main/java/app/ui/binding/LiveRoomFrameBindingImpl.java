/*
 * Binds two booleans (enabled and visible) and a LiveRoomViewModel to a frame holding text views,
 * containers and two toggle buttons. The setters OR bits 0x2, 0x4 and 0x1. The registered view
 * model adds 0x8 for its property 74 and 0x10 for its property 155 through onFieldChange.
 * executeBindings snapshots and clears the bits under the lock, then updates each view group whose
 * mask overlaps the snapshot. invalidateAll sets 0x20, which every mask includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.live.event.message.LiveRoomViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LiveRoomFrameBindingImpl extends ToggleRowBinding
{
    public static final SparseIntArray sViewsWithIds;
    // one bit per variable or expression that needs to be bound again
    public long mDirtyFlags;
    public final FrameLayout rootFrame;
    public final ToggleButton flipButton;
    
    public LiveRoomFrameBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Nine view slots. The views mute and share_button are located by id into slots 7 and 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, LiveRoomFrameBindingImpl.sViewsWithIds));
    }
    
    private LiveRoomFrameBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // One observable registration slot, used by the view model.
        super(bindingComponent, view, 1, (TextView)bindings[6], (FrameLayout)bindings[1], (ToggleButton)bindings[2], (FrameLayout)bindings[7], (TextView)bindings[5], (TextView)bindings[8], (FrameLayout)bindings[3]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.switchContainer.setTag((Object)null);
        this.toggleButton.setTag((Object)null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag((Object)null);
        // The toggle button in slot 4 is held by this class rather than the base binding.
        this.flipButton = (ToggleButton)bindings[4];
        this.flipButton.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.infoContainer.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setState(final LiveRoomViewModel state) {
        // Observable slot 0, which onFieldChange case 0 handles.
        this.updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(292);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean enabled = this.enabled;
        final boolean visible = this.visible;
        final LiveRoomViewModel state = this.state;
        boolean muteRequested = false;
        // 0x22 means that enabled changed or that a full refresh is due.
        final long n = 0x22L & mDirtyFlags;
        boolean b3;
        if (n != 0L) {
            // The two title views are hidden when enabled is false and shown when it is true.
            b3 = !enabled;
        }
        else {
            b3 = false;
        }
        // 0x24 means that visible changed or that a full refresh is due.
        final long n2 = 0x24L & mDirtyFlags;
        boolean b4;
        if (n2 != 0L) {
            // The two indicators are shown when visible is true.
            b4 = !visible;
        }
        else {
            b4 = false;
        }
        boolean flipped;
        // 0x39 combines the view model (0x1), properties 74 (0x8) and 155 (0x10) and a full
        // refresh (0x20).
        if ((0x39L & mDirtyFlags) != 0x0L) {
            // Reads the saved flag only when the view model, property 74 or a full refresh is
            // dirty. A null view model or an absent key gives false.
            flipped = (mDirtyFlags & 0x29L) != 0x0L && state != null ? state.preferences.getBoolean("live_room_frame_flipped", false) : false;
            if ((mDirtyFlags & 0x31L) != 0x0L && state != null) {
                // Read only when the view model, property 155 or a full refresh is dirty; a null
                // view model leaves it false.
                muteRequested = state.isMicMuted();
            }
        }
        else {
            flipped = false;
        }
        if (n2 != 0L) {
            BindingAdapters.setVisible(this.titleText, b4);
            BindingAdapters.setVisible(this.subtitleText, b4);
        }
        if (n != 0L) {
            BindingAdapters.setVisible(this.switchContainer, b3);
            BindingAdapters.setVisible(this.infoContainer, b3);
        }
        if ((mDirtyFlags & 0x29L) != 0x0L) {
            // toggleButton shows the preference value and, at 523, flipButton shows the mute
            // state.
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, flipped);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.flipButton, muteRequested);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means an update has not yet been applied.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-refresh bit.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 exists. Property 74 refreshes toggleButton, property 155 refreshes
        // flipButton, and id 0 (the whole object) refreshes both.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final LiveRoomViewModel liveRoomViewModel = (LiveRoomViewModel)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                if (n2 == 74) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                if (n2 == 155) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // The Boolean values are unboxed into the primitive setters. An unknown id returns false.
        if (19 == n) {
            this.setEnabled((Boolean)o);
        }
        else if (117 == n) {
            this.setVisible((Boolean)o);
        }
        else {
            if (292 != n) {
                return false;
            }
            this.setState((LiveRoomViewModel)o);
        }
        return true;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.mute, 7);
        // Slots 7 and 8 have no binding expressions and are located by id.
        LiveRoomFrameBindingImpl.sViewsWithIds.put(R.id.share_button, 8);
    }
}
