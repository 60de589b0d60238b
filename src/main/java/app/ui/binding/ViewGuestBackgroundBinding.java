/*
 * Drives one live-room guest slot from seven plain setters. Each setter stores a value and calls
 * changed, which sets one shared dirty bit and requests a rebind. executeBindings then recomputes
 * every view: it works out whether the slot is empty, whether an invitation is pending, whether
 * the local user is the host and whether the slot's guest is the local user, and sets each control
 * to VISIBLE or GONE from these. setVariable accepts no ids, so values arrive only through the
 * typed setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.UserNameTag;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

/**
 * One guest slot of the live room (view_guest_background), behind GuestBackgroundView. An empty
 * slot shows its placeholder; the host can invite into it (or cancel the pending invitation), and
 * a viewer who is not already a guest can ask to join. An occupied slot shows the guest's name
 * tag (without its follow button: a guest slot has no follow listener), the speaking indicator
 * while the guest speaks, an expel button for the host and a leave button for the guest in it.
 * Views are found by id; dirty bits: 0x1 the variables, 0x2 full rebind.
 */
public class ViewGuestBackgroundBinding extends ViewDataBinding {

  /**
   * Every view is found by id: the root sits at slot 0 and the ten views with ids at slots 1 to
   * 10, matching the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.placeholder_guestslot, 2);
    sViewsWithIds.put(R.id.guest_profile, 3);
    sViewsWithIds.put(R.id.guest_speaking_image, 4);
    sViewsWithIds.put(R.id.join_button, 5);
    sViewsWithIds.put(R.id.invite_button, 6);
    sViewsWithIds.put(R.id.invite_cancel_button, 7);
    sViewsWithIds.put(R.id.expel_button, 8);
    sViewsWithIds.put(R.id.leave_button, 9);
    sViewsWithIds.put(R.id.progress, 10);
  }

  public final FrameLayout rootLayout;
  public final SimpleDraweeView image;
  public final ImageView placeholderGuestslot;
  public final UserNameTag guestProfile;
  public final AnimatingDraweeView guestSpeakingImage;
  /** The speaking indicator under the name the indicator's listener reads. */
  public final AnimatingDraweeView guestSpeakIndicator;
  public final Button joinButton;
  public final Button inviteButton;
  public final Button inviteCancelButton;
  public final Button expelButton;
  public final Button leaveButton;
  public final ProgressBar progress;

  public boolean roomFlag;
  public LiveRoomViewModel roomSlotModel;
  /** The room model under the name the speaking indicator's listener reads. */
  public LiveRoomViewModel viewModel;
  public LiveRoomSlots roomGuestModel;
  public LiveRoomPublisherSlotInfo publisherSlotInfo;
  public LiveRoomGuestInvitationInfo guestInvitationInfo;
  public boolean slotFlag;
  public EnterRoomInfo enterRoomInfo;

  public long dirtyFlags = -1L;

  public ViewGuestBackgroundBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ViewGuestBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.image = (SimpleDraweeView) bindings[1];
    this.placeholderGuestslot = (ImageView) bindings[2];
    this.guestProfile = (UserNameTag) bindings[3];
    this.guestSpeakingImage = (AnimatingDraweeView) bindings[4];
    // The same view object under a second field; there is no separate indicator view.
    this.guestSpeakIndicator = this.guestSpeakingImage;
    this.joinButton = (Button) bindings[5];
    this.inviteButton = (Button) bindings[6];
    this.inviteCancelButton = (Button) bindings[7];
    this.expelButton = (Button) bindings[8];
    this.leaveButton = (Button) bindings[9];
    this.progress = (ProgressBar) bindings[10];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public void setRoomFlag(boolean roomFlag) {
    this.roomFlag = roomFlag;
    changed();
  }

  public void setRoomSlotModel(@Nullable LiveRoomViewModel roomSlotModel) {
    this.roomSlotModel = roomSlotModel;
    // After this setter both fields hold the same model.
    this.viewModel = roomSlotModel;
    changed();
  }

  public void setRoomGuestModel(@Nullable LiveRoomSlots roomGuestModel) {
    this.roomGuestModel = roomGuestModel;
    changed();
  }

  public void setPublisherSlotInfo(@Nullable LiveRoomPublisherSlotInfo publisherSlotInfo) {
    this.publisherSlotInfo = publisherSlotInfo;
    changed();
  }

  public void setGuestInvitationInfo(@Nullable LiveRoomGuestInvitationInfo guestInvitationInfo) {
    this.guestInvitationInfo = guestInvitationInfo;
    changed();
  }

  public void setSlotFlag(boolean slotFlag) {
    this.slotFlag = slotFlag;
    changed();
  }

  public void setEnterRoomInfo(@Nullable EnterRoomInfo enterRoomInfo) {
    this.enterRoomInfo = enterRoomInfo;
    changed();
  }

  /**
   * Every setter shares this one bit, so any change redraws the whole slot.
   */
  private void changed() {
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are cleared without being read, because every view below is set on each pass
    // whichever setter ran.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    LiveRoomPublisherSlotInfo slot = this.publisherSlotInfo;
    // A null slot and a slot without a participant both count as empty.
    LiveRoomParticipantInfo guest = slot != null ? slot.getParticipant() : null;
    EnterRoomInfo info = this.enterRoomInfo;
    // Without enter-room info, the local user is neither the host nor the slot's own guest.
    boolean host = info != null && info.isHost;
    boolean empty = guest == null;
    boolean invited = this.guestInvitationInfo != null;
    // The slot is the local user's when its participant id equals myId; an empty slot never is.
    boolean mine = !empty && info != null && info.myId.equals(guest.getParticipantId());
    // For the host, an empty slot with a pending invitation hides the placeholder, join and
    // invite, and shows only the cancel button; with no invitation, the placeholder and invite
    // show instead.
    show(this.placeholderGuestslot, empty && !invited);
    // slotFlag hides the join button from a viewer even on an empty slot with no invitation.
    show(this.joinButton, empty && !host && !invited && !this.slotFlag);
    show(this.inviteButton, empty && host && !invited);
    show(this.inviteCancelButton, empty && host && invited);
    show(this.guestProfile, !empty);
    // The slot info is passed as it is on every pass, null included.
    this.guestProfile.setSlotInfo(slot);
    this.guestProfile.setHideFollow(true);
    // The speaking indicator needs both a guest and roomFlag.
    show(this.guestSpeakingImage, !empty && this.roomFlag);
    // The host sees expel on every occupied slot.
    show(this.expelButton, !empty && host);
    show(this.leaveButton, mine);
  }

  /**
   * GONE rather than INVISIBLE, so a hidden control takes no layout space.
   */
  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full rebind has its own bit; executeBindings treats it like the change bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
