/*
 * Binds one guest slot of a live-room invite view, where a participant item and a checked flag
 * drive two side icons and an avatar. Each setter stores its value, sets a dirty bit (1 for
 * checked, 2 for item, 4 for everything) and requests a rebind. executeBindings later takes the
 * bits under the lock and touches only the views those bits cover. The item decides icon
 * visibility and the avatar image, while checked decides the avatar's selection state and size.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.ui.live.InviteGuestSlotView;
import app.live.event.message.LiveRoomParticipant;
import app.data.BindingAdapters;
import app.data.DisplayKt;

public class InviteGuestSlotBinding extends ImageBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public InviteGuestSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the four tagged views of the layout: index 0 is the root layout, 1
        // the avatar, and 2 and 3 the two icons handed to the parent constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private InviteGuestSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[2], (SimpleDraweeView) bindings[1]);
        // The initial -1 is overwritten by invalidateAll at the end of the constructor, which
        // leaves only the all-dirty bit 4.
        this.dirtyFlags = -1L;
        // Clearing each view's tag drops the layout tag that mapBindings used to find it.
        this.leftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        avatarView.setTag(null);
        // Storing this binding under the dataBinding tag lets later lookups on the root view
        // return it instead of building a new one.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because both masks tested in executeBindings (5 and 6)
            // include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only two ids are handled: 228 feeds setChecked and 110 feeds setItem. Any other id
        // returns false so the caller knows the variable was not consumed.
        if (228 == variableId) {
            setChecked((Boolean) variable);
        } else if (110 != variableId) {
            return false;
        } else {
            setItem((LiveRoomParticipant) variable);
        }
        return true;
    }

    @Override
    public void setItem(LiveRoomParticipant Variable) {
        this.item = Variable;
        synchronized (this) {
            // Bit 2 marks the item as changed, notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean Variable) {
        this.checked = Variable;
        synchronized (this) {
            // Bit 1 marks checked as changed, and only the size and selection block (mask 5) reads
            // it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.checked;
        LiveRoomParticipant item = this.item;

        boolean visibleRightIcon = false;
        int sizeValue;
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null checked into false, so a null value binds like an unchecked
            // slot.
            boolean booleanChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= booleanChecked ? 64 : 32;
            }
            // Example: checked true gives dpToPx(54), and false or null gives dpToPx(52). The same
            // value later sets both width and height.
            sizeValue = DisplayKt.dpToPx(booleanChecked ? 54 : 52);
        } else {
            sizeValue = 0;
        }

        boolean participantEntry;
        LiveRoomParticipantInfo participant1;
        boolean itemIsNull;
        boolean notEntry;
        // Runs when the item changed or on a full rebind; a null item gives a null participant and
        // participantEntry false.
        if ((dirtyFlags & 6) != 0) {
            if (item != null) {
                participantEntry = item instanceof LiveRoomParticipant.ParticipantEntry;
                participant1 = item.getParticipant();
            } else {
                participant1 = null;
                participantEntry = false;
            }
            itemIsNull = item == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= itemIsNull ? 256 : 128;
            }
            notEntry = !participantEntry;
            if ((dirtyFlags & 6) != 0) {
                if (notEntry) {
                    // Bit 16 marks an item that is not a ParticipantEntry, and the left-icon block
                    // below runs only with it.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            participant1 = null;
            participantEntry = false;
            itemIsNull = false;
            notEntry = false;
        }

        // an empty slot counts like a participant entry for the right icon
        boolean nullOrEntry;
        if ((dirtyFlags & 6) != 0) {
            nullOrEntry = itemIsNull || participantEntry;
            if ((dirtyFlags & 6) != 0) {
                if (nullOrEntry) {
                    dirtyFlags |= 1024;
                } else {
                    // Bit 512 marks an item that is neither null nor a ParticipantEntry; only then
                    // is guestInvitation checked again for the right icon.
                    dirtyFlags |= 512;
                }
            }
        } else {
            nullOrEntry = false;
        }

        boolean guestInvitation;
        boolean visibleLeftIcon;
        // Trace for a null item: bit 16 is set and guestInvitation stays false, so visibleLeftIcon
        // becomes true and survives the reset below. A GuestInvitationParticipant gives false
        // instead.
        if ((dirtyFlags & 16) != 0) {
            if (item != null) {
                guestInvitation = item instanceof LiveRoomParticipant.GuestInvitationParticipant;
            } else {
                guestInvitation = false;
            }
            // Example: an empty slot gives guestInvitation false, so the left icon hides. A
            // GuestInvitationParticipant shows it.
            visibleLeftIcon = !guestInvitation;
        } else {
            guestInvitation = false;
            visibleLeftIcon = false;
        }
        // A ParticipantEntry, or a pass where the item is unchanged, never hides the left icon
        // from this value.
        if ((dirtyFlags & 6) == 0 || !notEntry) {
            // Example: a ParticipantEntry sets bit 8 instead of 16, so the block above is skipped
            // and the left-icon value ends false here.
            visibleLeftIcon = false;
        }
        // For a non-null item that is not a ParticipantEntry, guestInvitation is recomputed, so
        // the right-icon value below always has it on that path.
        if ((dirtyFlags & 512) != 0 && item != null) {
            guestInvitation = item instanceof LiveRoomParticipant.GuestInvitationParticipant;
        }
        if ((dirtyFlags & 6) != 0) {
            // The right icon hides for an empty slot, a ParticipantEntry or a
            // GuestInvitationParticipant.
            visibleRightIcon = nullOrEntry || guestInvitation;
        }
        // Values passed to setVisible after the steps above are as follows. A null item gives left
        // true and right true. A ParticipantEntry gives left false and right true. A
        // GuestInvitationParticipant gives left false and right true. Any other item type gives
        // left true and right false.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisible(this.leftIcon, visibleLeftIcon);
            BindingAdapters.setVisible(this.rightIcon, visibleRightIcon);
            // setSlotProfileImage receives the participant from item.getParticipant(), or null for
            // an empty slot.
            InviteGuestSlotView.setSlotProfileImage(avatarView, participant1);
        }
        // Runs when checked changed or on a full rebind. setSelected receives the boxed value, and
        // setSize receives the same size for both dimensions.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setSelected(avatarView, checked);
            BindingAdapters.setSize(avatarView, sizeValue, sizeValue);
        }
    }
}
