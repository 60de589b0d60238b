/*
 * Concrete binding for a participant profile cell with a root ConstraintLayout, a badge ImageView
 * and a ProfileImageView avatar, fed by a FanRank view model and a LiveRoomParticipantInfo. Each
 * setter stores its value, sets its own dirty bit, notifies the property and requests a rebind.
 * executeBindings then uses the bits to update only the affected views: the view model drives the
 * badge drawable and visibility, and the participant drives the avatar image and decoration. Bit
 * 0x4 marks a full refresh and is part of both masks.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DrawablesKt;
import app.live.event.message.FanRank;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public class ParticipantProfileBinding extends LiveParticipantBinding {

    public ParticipantProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no include or id tables, so only the root, avatar and badge fill the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ParticipantProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 2 the badge and slot 1 the avatar, passed in the order
        // the superclass expects.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
                (ProfileImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        this.avatarView.setTag(null);
        // Attaches this binding to the root under the data-binding id so the library can find it
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only 0x4, so the first pass fills both the badge and the avatar.
        invalidateAll();
    }

    @Override
    public void setViewModel(FanRank viewModel) {
        // The value is stored before the flag is set, so any pass that sees 0x1 also sees the new
        // value. Id 63 matches the id that setVariable routes to this setter.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setParticipant(LiveRoomParticipantInfo participant) {
        // Same pattern as setViewModel, using bit 0x2 and id 181.
        this.participant = participant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtedor.bora.api.client.model.UserDecorationInfo participantDecoration = null;
        android.graphics.drawable.Drawable viewModelBadgeDrawable = null;
        java.lang.String participantProfileThumbnailUrl = null;
        java.lang.String participantDecorationCompactProfileDecorationUrl = null;
        // Each variable is read once into a local, so a setter running mid-pass cannot mix old and
        // new values within one pass.
        com.galtedor.bora.api.client.model.LiveRoomParticipantInfo participant = this.participant;
        boolean viewModelShowBadge = false;
        int viewModelBadgeResId = 0;
        app.live.event.message.FanRank viewModel = this.viewModel;

        // Mask 0x5 covers the view-model bit and the full-refresh bit, so the badge values are
        // recomputed when either one is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // The badge is hidden only for OTHERS. A null viewModel leaves the resource id at 0
                // and shows the badge, since null is not OTHERS.
                if (viewModel != null) {
                    // read viewModel.badgeResId
                    viewModelBadgeResId = viewModel.badgeResId;
                }
            // read viewModel == app.live.event.message.FanRank.OTHERS
            viewModelShowBadge = (viewModel == app.live.event.message.FanRank.OTHERS);
            // read app.data.DrawablesKt.loadDrawable(getRoot().getContext(), viewModelBadgeResId)
            viewModelBadgeDrawable = app.data.DrawablesKt.loadDrawable(getRoot().getContext(), viewModelBadgeResId);
        }
        // Mask 0x6 covers the participant or a full refresh. A null participant leaves both URLs
        // null, and a participant without a decoration leaves only the decoration URL null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (participant != null) {
                    // read participant.profileThumbnailUrl
                    participantProfileThumbnailUrl = participant.getProfileThumbnailUrl();
                    // read participant.decoration
                    participantDecoration = participant.getDecoration();
                }


                if (participantDecoration != null) {
                    // read participant.decoration.compactProfileDecorationUrl
                    participantDecorationCompactProfileDecorationUrl = participantDecoration.getCompactProfileDecorationUrl();
                }
        }
        // Views are written only after all values are computed, and each write block reuses the
        // mask of its computation.
        if ((dirtyFlags & 0x5L) != 0) {

            this.badgeView.setImageDrawable(viewModelBadgeDrawable);
            app.data.BindingAdapters.setVisible(this.badgeView, viewModelShowBadge);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The decoration is set before the image, and either URL may be passed as null.
            this.avatarView.setDecorator(participantDecorationCompactProfileDecorationUrl);
            this.avatarView.setImageUri(participantProfileThumbnailUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags are checked here, because this binding has no included layout.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows the variable does not belong here; a
        // value of the wrong type for 63 or 181 throws ClassCastException at the cast.
        if (63 == variableId) {
            setViewModel((FanRank) variable);
        } else {
            if (181 != variableId) {
                return false;
            }
            setParticipant((LiveRoomParticipantInfo) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and no field change
        // applies.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): participant
        flag 2 (0x4L): null
    flag mapping end*/
}
