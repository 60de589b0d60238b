/*
 * Binds the room-list filter sheet to a RoomListViewModel. The radio group's checked button
 * follows the view model's live type, and the private-rooms switch follows includePrivateRooms.
 * setViewModel and observed property changes each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose bits are
 * set. Bits 0x1 to 0x4 come from the view model and 0x8 from invalidateAll. Bits 0x10 to 0x80 are
 * set only on the local copy inside one executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.roomlist.RoomListViewModel;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class RoomFilterBinding2 extends SettingsBinding {

    /**
     * Maps the layout ids of views with no bindings to their slots in the array that mapBindings
     * fills. Slots 0 to 2 are left for the root, the radio group and the switch, which are located
     * by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.live_type_label, 4);
        sViewsWithIds.put(R.id.type_all, 5);
        sViewsWithIds.put(R.id.type_video, 6);
        sViewsWithIds.put(R.id.type_radio, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.private_room_label, 9);
        sViewsWithIds.put(R.id.private_room_desc, 10);
        sViewsWithIds.put(R.id.apply_filter, 11);
    }
    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll then replaces it with
     * 0x8.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    public RoomFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private RoomFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the view model is the only observed object, and
        // setViewModel registers it at slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (ImageView) bindings[3]
            , (View) bindings[8]
            , (RadioGroup) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (SwitchCompat) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]);
        // Clears the tags that mapBindings used to locate these bound views. Then the root is
        // tagged with this binding so the library can find it from the view.
        this.optionGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x8, which is inside every mask in executeBindings, so the first pass fills
        // both the radio group and the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 292 is accepted. Any other id returns false and changes nothing.
            if (292 == variableId) {
                setViewModel((RoomListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RoomListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps observed changes to dirty bits: field 0 (the whole object) to 0x1, field 142 to 0x2 and
     * field 102 to 0x4. Any other field returns false and sets no bit.
     */
    private boolean onChangeViewModel(RoomListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RoomListViewModel ViewModel) {
        // Moves slot 0's observation to the new object, so changes from a previously set view
        // model no longer reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomListFetcher.LiveType viewModelLiveType = null;
        RoomListViewModel viewModel = this.viewModel;
        boolean viewModelLiveTypeVideo;
        boolean viewModelIncludePrivateRooms;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb (0x8|0x2|0x1) covers invalidateAll, field 142 and a new view model. These
            // are the cases where the live type must be re-read.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelLiveType = viewModel.getLiveType();
                }
                viewModelLiveTypeVideo = viewModelLiveType == RoomListFetcher.LiveType.Video;
                if (viewModelLiveTypeVideo) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                viewModelLiveTypeVideo = false;
            }
            // Mask 0xd (0x8|0x4|0x1) gates the switch value. With a null view model the switch
            // value is false.
            viewModelIncludePrivateRooms = (dirtyFlags & 0xdL) != 0 && viewModel != null ? viewModel.includePrivateRooms() : false;
        } else {
            viewModelIncludePrivateRooms = false;
            viewModelLiveTypeVideo = false;
        }
        int viewModelLiveTypeRadioViewTypeRadioViewTypeAll;
        // Bit 0x10 is set only when the type is not Video. Example: type Radio gives 0x10, then
        // 0x80, and the checked id is R.id.type_radio. A null view model or any other type ends
        // with R.id.type_all.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean viewModelLiveTypeRadio = viewModelLiveType == RoomListFetcher.LiveType.Radio;
            dirtyFlags |= viewModelLiveTypeRadio ? 0x80L : 0x40L;
            viewModelLiveTypeRadioViewTypeRadioViewTypeAll = viewModelLiveTypeRadio ? R.id.type_radio : R.id.type_all;
        } else {
            viewModelLiveTypeRadioViewTypeRadioViewTypeAll = 0;
        }
        int checkedId;
        if ((dirtyFlags & 0xbL) != 0) {
            checkedId = viewModelLiveTypeVideo ? R.id.type_video : viewModelLiveTypeRadioViewTypeRadioViewTypeAll;
        } else {
            checkedId = 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RadioGroup group = this.optionGroup;
            // Only re-check when the selection actually changes
            if (checkedId != group.getCheckedRadioButtonId()) {
                group.check(checkedId);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelIncludePrivateRooms);
        }
    }
}
