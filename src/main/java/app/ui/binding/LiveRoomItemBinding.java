/*
 * Fills one live-room list row from a LiveRoomInfo. The watching count goes to titleView as
 * formatted text and the host display name to subtitleView. The private-room flag drives the
 * badge, and the host participant's thumbnail URL goes to the image view. setRoomInfo marks bit
 * 0x1 and invalidateAll marks 0x2. Either bit recomputes and rewrites all four views together,
 * with no per-field partial update. The room object is not observed, so changes inside it appear
 * only after setRoomInfo or invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import shared.helper.android.data.format.common.util.FormatUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveRoomItemBinding extends LiveRoomBinding  {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;
    public LiveRoomItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots and no id map: every view in this row carries a binding tag, so all five are
        // located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private LiveRoomItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 4 is title, 3 subtitle, 2 badge and 1 thumbnail.
        // This must match the layout's tags.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (SimpleDraweeView) bindings[1]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        badgeView.setTag(null);
        thumbnailView.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setRoomInfo(@androidx.annotation.Nullable LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveRoomInfo roomInfo = this.roomInfo;
        // Defaults for a null room: watching is 0 and the thumbnail URL stays null.
        int roomInfoWatching = 0;
        boolean badgeVisible = false;
        String roomInfoWatchingText = null;
        String roomInfoHostDisplayName;
        String speakerProfileThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Boolean roomInfoPrivateRoom;
            if (roomInfo != null) {
                roomInfoPrivateRoom = roomInfo.getPrivateRoom();
                roomInfoWatching = roomInfo.getWatching();
                roomInfoHostDisplayName = roomInfo.getHostDisplayName();
            } else {
                roomInfoPrivateRoom = null;
                roomInfoHostDisplayName = null;
            }
            LiveRoomParticipantInfo roomInfoSpeaker = FormatUtils.getHostParticipant(roomInfo);
            // safeUnbox turns a null private flag into false, so a room without the flag hides the
            // badge.
            boolean roomInfoPrivate = ViewDataBinding.safeUnbox(roomInfoPrivateRoom);
            // Runs even for a null room, which formats 0.
            roomInfoWatchingText = FormatUtils.formatNumber(roomInfoWatching, true);
            // A missing host participant leaves the thumbnail URL null.
            if (roomInfoSpeaker != null) {
                speakerProfileThumbnailUrl = roomInfoSpeaker.getProfileThumbnailUrl();
            }
            // the badge shows only for private rooms
            badgeVisible = !roomInfoPrivate;
        } else {
            roomInfoHostDisplayName = null;
        }
        // Same mask as the computation above, so views are written only in passes that computed
        // fresh values. In other passes the locals stay at their defaults and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, roomInfoWatchingText);
            TextViewBindingAdapter.setText(this.subtitleView, roomInfoHostDisplayName);
            BindingAdapters.setVisible(this.badgeView, badgeVisible);
            // The target size is a dimension resource, read through the view's resources on every
            // bind.
            BindingAdapters.setImageUri(this.thumbnailView, speakerProfileThumbnailUrl, thumbnailView.getResources().getDimension(R.dimen.room_list_following_image_size));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (213 == variableId) {
            setRoomInfo((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
