/*
 * Binds a live-room participant row from three inputs: a participant info object, a muted flag and
 * a speaking flag. Each setter stores its value, marks a bit in dirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object's lock, then updates only
 * the views whose inputs changed. The info object feeds the name text with its host or manager
 * badge, and the avatar image with its decoration. Muted and speaking together decide whether the
 * action button and root are enabled, while speaking alone drives the button's selected state.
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

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ParticipantBinding extends LiveRoomParticipantBinding4 {

	/**
	 * Starts with every bit set. The constructor's invalidateAll then narrows it to the
	 * full-rebind bit 0x8. While it is nonzero, hasPendingBindings reports work to do.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;

	public ParticipantBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots from the tagged views under root; no includes or
        // id-mapped views are used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (ProfileImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.actionButton.setTag(null);
        this.statusView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is bound from the initial variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 0x8 falls inside each of
                // the masks 0x9, 0xc and 0xe, so any per-variable bits are already covered.
                dirtyFlags = 0x8L;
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
        // Returns false for an id it does not handle, so the caller can tell the variable was not
        // applied. A value of the wrong type under a known id fails at the cast.
        boolean variableSet = true;
        if (281 == variableId) {
            setParticipantInfo((LiveRoomParticipantInfo) variable);
        }
        else if (24 == variableId) {
            setMuted((Boolean) variable);
        }
        else if (122 == variableId) {
            setSpeaking((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParticipantInfo(@Nullable LiveRoomParticipantInfo participantInfo) {
        this.ParticipantInfo = participantInfo;
        synchronized(this) {
            // Locked so this OR cannot interleave with executeBindings copying and clearing the
            // field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setMuted(@Nullable Boolean muted) {
        this.Muted = muted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSpeaking(@Nullable Boolean speaking) {
        this.Speaking = speaking;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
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
            // Copies and clears the bits in one locked step. A setter that runs during this pass
            // sets bits on the cleared field and requests another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String participantInfoProfileImageUrl = null;
        LiveRoomParticipantInfo participantInfo = this.ParticipantInfo;
        java.lang.String participantInfoDecorationCompactProfileDecorationUrl = null;
        UserDecorationInfo participantInfoDecoration = null;
        java.lang.String participantInfoDisplayName = null;
        boolean muted = false;
        java.lang.Boolean muted1 = this.Muted;
        boolean speakingValue = false;
        java.lang.Boolean speaking = this.Speaking;
        boolean mutedOrSpeaking = false;


        // 0x9 is participantInfo or full rebind. A null info leaves the name, image URL and
        // decoration URL all null.
        if ((dirtyFlags & 0x9L) != 0) {


            if (participantInfo != null) {
                // read participantInfo.profileImageUrl
                participantInfoProfileImageUrl = participantInfo.getProfileImageUrl();
                // read participantInfo.decoration
                participantInfoDecoration = participantInfo.getDecoration();
                // read participantInfo.displayName
                participantInfoDisplayName = participantInfo.getDisplayName();
            }


            if (participantInfoDecoration != null) {
                // read participantInfo.decoration.compactProfileDecorationUrl
                participantInfoDecorationCompactProfileDecorationUrl = participantInfoDecoration.getCompactProfileDecorationUrl();
            }
        }
        // Runs on muted, speaking or full rebind. safeUnbox turns a null Boolean into false, and
        // the result then adds 0x20 for muted or 0x10 for not muted.
        if ((dirtyFlags & 0xeL) != 0) {
            // muted
            muted = ViewDataBinding.safeUnbox(muted1);
            if ((dirtyFlags & 0xeL) != 0) {
                if(muted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Speaking is read only when muted is false, since a muted participant makes the result
        // true without it. Example: muted false and speaking true set 0x10, speakingValue becomes
        // true, and the button and root are enabled.
        if ((dirtyFlags & 0x10L) != 0) {
            // speaking
            speakingValue = ViewDataBinding.safeUnbox(speaking);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            mutedOrSpeaking = muted ? true : speakingValue;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setEnabled(mutedOrSpeaking);
            this.rootLayout.setEnabled(mutedOrSpeaking);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the boxed speaking value, which may be null, straight to the adapter. Mask
            // 0xc fires on speaking or full rebind only.
            BindingAdapters.setSelected(this.actionButton, speaking);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, participantInfoDisplayName);
            // host or manager badge after the name
            Integer badgeResId;
            // Type 1 is tested first, so a host who is also a manager gets the host badge. With
            // neither, the end drawable is set to 0, which removes it.
            if (participantInfo != null && participantInfo.getType() == 1) {
                badgeResId = R.drawable.ic_host_badge;
            }
            else if (participantInfo != null && participantInfo.getManager()) {
                badgeResId = R.drawable.ic_manager_badge;
            }
            else {
                badgeResId = null;
            }
            this.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, badgeResId != null ? badgeResId.intValue() : 0, 0);
            // The decorator URL is set before the image URI. Both may be null when the info or its
            // decoration is null.
            this.avatarView.setDecorator(participantInfoDecorationCompactProfileDecorationUrl);
            this.avatarView.setImageUri(participantInfoProfileImageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): participantInfo
        flag 1 (0x2L): muted
        flag 2 (0x4L): speaking
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): muted is false
        flag 5 (0x20L): muted is true
    flag mapping end*/
}
