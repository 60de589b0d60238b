/*
 * Binds one team invitation row from a single invitation object. setInvitation marks bit 0x1, and
 * executeBindings reads the creation time, leader, team, status and content, then fills every view
 * in one block. The leader supplies the avatar image and decoration, and the team supplies the
 * logo. The content becomes the name text, and the creation time becomes the time text. The status
 * decides the rest: only a status equal to PENDING shows the accept and decline buttons, and some
 * other statuses show a result message with an icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DateFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FormatString;
import com.galtedor.bora.api.client.model.SimpleTeamInfo;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamInvitationBinding3 extends TeamInvitationBinding2 {

    /**
     * All bits are set at first; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

	public TeamInvitationBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, all located by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private TeamInvitationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (ProfileImageView) bindings[1]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[4]
        );
        this.acceptButton.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.declineButton.setTag(null);
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.logoView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is full rebind. With only two bits, both reading and applying use the mask
                // 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 107 is handled; other ids return false.
        if (107 == variableId) {
            setInvitation((TeamInvitationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitation(@Nullable TeamInvitationInfo invitation) {
        this.Invitation = invitation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String invitationTeamSymbolUrl = null;
        TeamInvitationInfo invitation = this.Invitation;
        java.lang.String invitationLeaderProfileImageUrl = null;
        boolean invitationNotPending = false;
        java.lang.String invitationLeaderDecorationCompactProfileDecorationUrl = null;
        SimpleUserInfo invitationLeader = null;
        SimpleTeamInfo invitationTeam = null;
        java.lang.String invitationCreatedAtText = null;
        long invitationCreatedAt = 0;
        UserDecorationInfo invitationLeaderDecoration = null;
        CharSequence invitationContentText = null;
        FormatString invitationContent = null;
        java.lang.String invitationStatus = null;
        boolean invitationPending = false;


        if ((dirtyFlags & 0x3L) != 0) {


            // A null invitation leaves leader, team, status and content null. createdAt stays 0
            // and is still passed to the formatter below.
            if (invitation != null) {
                // read invitation.createdAt
                invitationCreatedAt = invitation.getCreatedAt();
                // read invitation.leader
                invitationLeader = invitation.getLeader();
                // read invitation.team
                invitationTeam = invitation.getTeam();
                // read invitation.status
                invitationStatus = invitation.getStatus();
                // read invitation.content
                invitationContent = invitation.getContent();
            }

            // read DateFormatter.toUiString(context, invitation.createdAt)
            invitationCreatedAtText = DateFormatter.toUiString(getRoot().getContext(), invitationCreatedAt);


            // Runs even when the content is null, so a missing invitation still passes through
            // this conversion.
            invitationContentText = app.util.FormatStringText.toText(invitationContent);


            if (invitationLeader != null) {
                // read invitation.leader.decoration
                invitationLeaderDecoration = invitationLeader.getDecoration();
                // read invitation.leader.profileImageUrl
                invitationLeaderProfileImageUrl = invitationLeader.getProfileImageUrl();
            }


            if (invitationTeam != null) {
                // read invitation.team.symbolUrl
                invitationTeamSymbolUrl = invitationTeam.getSymbolUrl();
            }


            // The comparison is exact and case-sensitive, and a null status counts as not pending.
            if (invitationStatus != null) {
                // read invitation.status == "PENDING"
                invitationPending = invitationStatus.equals("PENDING");
            }


            if (invitationLeaderDecoration != null) {
                // read invitation.leader.decoration.compactProfileDecorationUrl
                invitationLeaderDecorationCompactProfileDecorationUrl = invitationLeaderDecoration.getCompactProfileDecorationUrl();
            }


            invitationNotPending = !invitationPending;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Accept and decline are both hidden unless the status equals PENDING.
            BindingAdapters.setGone(this.acceptButton, invitationNotPending);
            TextViewBindingAdapter.setText(this.nameView, invitationContentText);
            this.avatarView.setDecorator(invitationLeaderDecorationCompactProfileDecorationUrl);
            this.avatarView.setImageUri(invitationLeaderProfileImageUrl);
            BindingAdapters.setGone(this.declineButton, invitationNotPending);
            // a finished invitation shows its outcome, a pending one hides the status
            TextView statusView = this.messageView;
            // A null status takes the same hiding branch as PENDING.
            if (invitationStatus != null && !invitationStatus.equals("PENDING")) {
                int statusMessageRes;
                int statusIconRes;
                // Example: ACCEPTED shows the accepted string with the check icon at the start.
                // EXPIRED shows its string with no icon, since 0 clears the drawable. DECLINED
                // uses the delete icon.
                switch (invitationStatus) {
                    case "DECLINED":
                        statusMessageRes = R.string.team_timeline_rejected;
                        statusIconRes = R.drawable.ic_wide_team_join_delete;
                        break;
                    case "EXPIRED":
                        statusMessageRes = R.string.team_timeline_expired;
                        statusIconRes = 0;
                        break;
                    case "ACCEPTED":
                        statusMessageRes = R.string.team_timeline_accepted;
                        statusIconRes = R.drawable.ic_wide_team_join_check;
                        break;
                    // An unrecognised status leaves both ids at 0, which clears the text and icon,
                    // and the view is then hidden.
                    default:
                        statusMessageRes = 0;
                        statusIconRes = 0;
                        break;
                }
                if (statusMessageRes != 0) {
                    statusView.setText(statusMessageRes);
                }
                else {
                    statusView.setText(null);
                }
                // Icon 0 removes any start drawable left from a previous pass.
                statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(statusIconRes, 0, 0, 0);
                // Visible only when a message resource was chosen.
                statusView.setVisibility(statusMessageRes != 0 ? View.VISIBLE : View.GONE);
            }
            else {
                statusView.setVisibility(View.GONE);
            }
            BindingAdapters.setImageUriDefaultSize(this.logoView, invitationTeamSymbolUrl, null, null);
            // The createdAt value is turned into text by DateFormatter using the root view's
            // context.
            TextViewBindingAdapter.setText(this.timeView, invitationCreatedAtText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invitation
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
