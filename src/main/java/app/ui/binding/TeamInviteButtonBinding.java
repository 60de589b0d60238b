/*
 * Binds one team-invitation candidate row. The candidate's user fills the avatar and name, and its
 * status string sets the action button's background, text and enabled state. setCandidateInfo
 * marks bit 1 and requests a rebind, bit 2 marks a full rebind, and executeBindings applies every
 * view together whenever either bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamInviteButtonBinding extends TeamInvitationBinding {

    public long dirtyFlags;

    public TeamInviteButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four tagged views are collected: index 0 is the root layout, 1 the avatar, and 2 and 3
        // the text views, passed to the parent in the order it expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private TeamInviteButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // The -1 is replaced by bit 2 once invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        actionButton.setTag(null);
        avatarView.setTag(null);
        rootLayout.setTag(null);
        nameView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 25 is handled, and it routes to setCandidateInfo; any other id returns false.
        if (25 != variableId) {
            return false;
        }
        setCandidateInfo((TeamInvitationCandidateInfo) variable);
        return true;
    }

    @Override
    public void setCandidateInfo(TeamInvitationCandidateInfo Variable) {
        this.candidateInfo = Variable;
        synchronized (this) {
            // Bit 1 alone falls inside mask 3, so any candidate change rebinds the whole row.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock lets a setter that runs mid-pass queue its bit for the next
            // pass.
            this.dirtyFlags = 0;
        }
        TeamInvitationCandidateInfo candidateInfo = this.candidateInfo;

        boolean onAndroidx = false;
        String profileImageUrlCandidateInfo;
        String displayName;
        boolean isSent;
        boolean isAvailable;
        Drawable buttonBackground;
        String buttonText;
        if ((dirtyFlags & 3) != 0) {
            FriendInfo userCandidateInfo;
            String statusCandidateInfo;
            // A null candidate or user leaves the name, image URL and status null. That clears the
            // name text and avatar URL and leaves the button disabled.
            if (candidateInfo != null) {
                userCandidateInfo = candidateInfo.getUser();
                statusCandidateInfo = candidateInfo.getStatus();
            } else {
                statusCandidateInfo = null;
                userCandidateInfo = null;
            }
            if (userCandidateInfo != null) {
                profileImageUrlCandidateInfo = userCandidateInfo.getProfileImageUrl();
                displayName = userCandidateInfo.getDisplayName();
            } else {
                displayName = null;
                profileImageUrlCandidateInfo = null;
            }
            // The status is matched exactly, with case sensitivity, against SENT and AVAILABLE;
            // any other value, or null, counts as neither.
            if (statusCandidateInfo != null) {
                isSent = statusCandidateInfo.equals("SENT");
                isAvailable = statusCandidateInfo.equals("AVAILABLE");
            } else {
                isAvailable = false;
                isSent = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSent) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isAvailable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: SENT picks btn_06_normal_round_border_normal and team_button_invite_cancel.
            // AVAILABLE or any other status picks the yellow border and team_button_invite.
            buttonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(), isSent ? R.drawable.btn_06_normal_round_border_normal : R.drawable.btn_06_normal_round_border_yellow);
            buttonText = actionButton.getResources().getString(isSent ? R.string.team_button_invite_cancel : R.string.team_button_invite);
        } else {
            displayName = null;
            profileImageUrlCandidateInfo = null;
            buttonBackground = null;
            buttonText = null;
            isAvailable = false;
            isSent = false;
        }
        if ((dirtyFlags & 3) != 0) {
            // The button is enabled only for SENT or AVAILABLE; for example, a null status or any
            // other string gives false.
            onAndroidx = isAvailable || isSent;
        }
        if ((dirtyFlags & 3) != 0) {
            actionButton.setBackground(buttonBackground);
            actionButton.setEnabled(onAndroidx);
            TextViewBindingAdapter.setText(actionButton, buttonText);
            BindingAdapters.setImageUriDefaultSize(this.avatarView, profileImageUrlCandidateInfo, null, null);
            TextViewBindingAdapter.setText(nameView, displayName);
        }
    }
}
