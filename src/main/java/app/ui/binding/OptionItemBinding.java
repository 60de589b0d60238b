/*
 * Binds a GiftPlayInfo to an item layout. setRoomPhotoModel, also reached through setVariable,
 * stores the model, marks a dirty bit and requests a rebind. executeBindings reads the model's
 * largePlaying, senderProfileImage, message and senderName to drive three image views, two text
 * views and an icon. The constructors map the seven inflated views into an array and hand them to
 * LiveRoomPhotoBinding. Every dirtyFlags access goes through synchronized(this).
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import app.data.BindingAdapters;
import app.live.event.message.GiftPlayInfo;

public class OptionItemBinding extends LiveRoomPhotoBinding {

    public final FrameLayout container;
    /**
     * Bit 0x1 means a new model and bit 0x2 a full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings locates all 7 views through their tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[5], (SimpleDraweeView) bindings[1], (SimpleDraweeView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[3]);
        this.firstPhoto.setTag(null);
        this.secondPhoto.setTag(null);
        this.thirdPhoto.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        // This tag lets DataBindingUtil.getBinding(root) return this instance. invalidateAll then
        // schedules the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted; it is cast to GiftPlayInfo. Other ids return false.
        if (34 == variableId) {
            setRoomPhotoModel((GiftPlayInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomPhotoModel(GiftPlayInfo RoomPhotoModel) {
        // The model is stored before the bit is set, so the scheduled bind sees it.
        // notifyPropertyChanged(34) informs listeners on this binding.
        this.roomPhotoModel = RoomPhotoModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftPlayInfo RoomPhotoModel = this.roomPhotoModel;
        boolean RoomPhotoModelPlayingInverse = false;
        String RoomPhotoModelSenderProfileImage = null;
        boolean RoomPhotoModelPlayingEmpty = false;
        String RoomPhotoModelMessage = null;
        boolean RoomPhotoModelPlaying = false;
        String RoomPhotoModelSenderName = null;

        // The 0x3 mask passes for a new model or a full invalidation, so the first bind after
        // construction always runs.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the defaults hold: largePlaying is false, its inverse is true, and
            // message is null, which TextUtils.isEmpty treats as empty.
            if (RoomPhotoModel != null) {
                // read RoomPhotoModel.largePlaying
                RoomPhotoModelPlaying = RoomPhotoModel.largePlaying;
                // read RoomPhotoModel.senderProfileImage
                RoomPhotoModelSenderProfileImage = RoomPhotoModel.senderProfileImage;
                // read RoomPhotoModel.message
                RoomPhotoModelMessage = RoomPhotoModel.message;
                // read RoomPhotoModel.senderName
                RoomPhotoModelSenderName = RoomPhotoModel.senderName;
            }

            // firstPhoto receives largePlaying and thirdPhoto this inverse, so the two views
            // always get opposite flags.
            RoomPhotoModelPlayingInverse = !RoomPhotoModelPlaying;

            // read TextUtils.isEmpty(RoomPhotoModel.message)
            RoomPhotoModelPlayingEmpty = TextUtils.isEmpty(RoomPhotoModelMessage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: largePlaying true with message "gift" passes true to firstPhoto, false to
            // thirdPhoto, and false to both countText and iconView. secondPhoto loads the sender
            // image and nameText shows the sender name.
            BindingAdapters.setGoneWhen(this.firstPhoto, RoomPhotoModelPlaying);
            BindingAdapters.setImageUriDefaultSize(this.secondPhoto, RoomPhotoModelSenderProfileImage, null, null);
            BindingAdapters.setGoneWhen(this.thirdPhoto, RoomPhotoModelPlayingInverse);
            TextViewBindingAdapter.setText(this.countText, RoomPhotoModelMessage);
            BindingAdapters.setGoneWhen(this.countText, RoomPhotoModelPlayingEmpty);
            TextViewBindingAdapter.setText(this.nameText, RoomPhotoModelSenderName);
            BindingAdapters.setGoneWhen(this.iconView, RoomPhotoModelPlayingEmpty);
        }
    }
}
