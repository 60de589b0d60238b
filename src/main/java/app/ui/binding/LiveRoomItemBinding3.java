/*
 * Binds a LiveRoomInfo to a live-room list item. The public constructor maps the inflated views
 * into an array, and the private one hands them to LiveRoomInfoBinding and tags the root.
 * setRoomInfo, also reached through setVariable, records a change in dirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears the flags, derives the host participant and
 * display strings, and pushes them through BindingAdapters and TextViewBindingAdapter. Every
 * dirtyFlags access sits inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import shared.helper.android.data.format.common.util.FormatUtils;

public class LiveRoomItemBinding3 extends LiveRoomInfoBinding {

    /**
     * Maps R.id.featured_badge to slot 7, so mapBindings finds that view by its id and places it
     * at bindings[7], which becomes the second view argument of the super constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featured_badge, 7);
    }

    public final FrameLayout container;
    /**
     * Bit 0x1 marks a new roomInfo and bit 0x2 a full invalidation. The initial -1 is overwritten
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public LiveRoomItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and collects 8 views into an array, found by tag or through
        // sViewsWithIds, before the private constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LiveRoomItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[6], (SimpleDraweeView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        this.liveBadge.setTag(null);
        this.titleText.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.hostAvatar.setTag(null);
        this.viewerCountText.setTag(null);
        this.hostNameText.setTag(null);
        // Storing this under the dataBinding id lets DataBindingUtil.getBinding(root) return this
        // binding. invalidateAll then schedules the first bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces all pending bits with 0x2, which the 0x3 mask in
            // executeBindings treats the same as a new roomInfo.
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
        // Only variable id 213 is accepted; it is cast and routed to setRoomInfo. Any other id
        // returns false.
        if (213 == variableId) {
            setRoomInfo((LiveRoomInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomInfo(LiveRoomInfo RoomInfo) {
        // The field is written before the bit is set, so the bind scheduled by requestRebind reads
        // the new room. notifyPropertyChanged(213) then informs listeners on this binding.
        this.roomInfo = RoomInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter running after this
            // point sets its bit on the cleared value and schedules its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomInfo RoomInfo = this.roomInfo;
        Boolean RoomInfoHasGift = null;
        LiveRoomParticipantInfo hostParticipant = null;
        String RoomInfoName = null;
        String RoomInfoHostDisplayName = null;
        String hostParticipantGender = null;
        String hostParticipantProfileImageUrl = null;

        // The 0x3 mask passes for either bit. For example, the 0x2 left by construction passes, so
        // the first bind always sets the views, even for a null room.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null room every local stays null, so each adapter below receives null.
            if (RoomInfo != null) {
                RoomInfoHasGift = FormatUtils.isVideoRoom(RoomInfo);
                hostParticipant = FormatUtils.getHostParticipant(RoomInfo);
                // read RoomInfo.name
                RoomInfoName = RoomInfo.getName();
                // read RoomInfo.hostDisplayName
                RoomInfoHostDisplayName = RoomInfo.getHostDisplayName();
            }
            // hostParticipant comes from FormatUtils.getHostParticipant. When it or the room is
            // null, gender and profile image URL stay null.
            if (hostParticipant != null) {
                // read hostParticipant.gender
                hostParticipantGender = hostParticipant.getGender();
                // read hostParticipant.profileImageUrl
                hostParticipantProfileImageUrl = hostParticipant.getProfileImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // thumbnail gets the country flag from the host participant, liveBadge the gender
            // icon, titleText the host display name and viewerCountText the room name. hostAvatar
            // loads the profile image at the default size.
            BindingAdapters.setCountryFlag(this.thumbnail, hostParticipant);
            BindingAdapters.setGenderIcon(this.liveBadge, hostParticipantGender);
            TextViewBindingAdapter.setText(this.titleText, RoomInfoHostDisplayName);
            BindingAdapters.setImageUriDefaultSize(this.hostAvatar, hostParticipantProfileImageUrl, null, null);
            TextViewBindingAdapter.setText(this.viewerCountText, RoomInfoName);
            // The view in the hostName field gets the video/radio badge.
            BindingAdapters.setLiveTypeBadge(this.hostNameText, RoomInfoHasGift);
        }
    }
}
