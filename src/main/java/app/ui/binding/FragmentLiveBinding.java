package app.ui.binding;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;
import app.live.poll.ui.PollViewModel;
import app.live.room.LiveChatAdapter;
import app.live.room.ParticipantAdapter;
import app.live.room.RouletteViewModel;
import app.playcenter.dice.state.DiceViewModel;

import com.galtedor.bora.api.client.model.DiceInfo;
import com.galtedor.bora.api.client.model.RouletteInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;

import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.EntranceEffectContainerView;
import com.obbetra.bora.base.widget.GiftContainerView;
import com.obbetra.bora.base.widget.GuestBackgroundView;
import com.obbetra.bora.base.widget.HostBackgroundView;
import com.obbetra.bora.base.widget.UserNameTag;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;
import com.obbetra.bora.ui.live.LiveRoomAnnouncementContainer;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.notice.NoticeView;
import com.obbetra.bora.ui.playcenter.dice.DiceView;
import com.obbetra.bora.ui.playcenter.poll.PollResultView;
import com.obbetra.bora.ui.playcenter.poll.PollView;
import com.obbetra.bora.ui.roulette.RouletteView;

/**
 * The live room screen (fragment_live). Views are read by their binding_N tags (the root is 0),
 * in the order of LiveRoomBinding2's constructor. The chat list shows eventSource and the
 * participant thumbnails show bannerState; the chat input and send button are gone while the
 * primary model hides the chat input, and the footer while it hides the UI. Dirty bits: 0x1
 * primaryModel (observed), 0x2 userModel (observed), 0x4 eventSource, 0x8 bannerState, 0x10 the
 * other variables, 0x20 full rebind.
 */
public class FragmentLiveBinding extends LiveRoomBinding2 {

  public final ConstraintLayout rootLayout;
  /** The room's title (as the primary model holds the room) and its viewer count (from the room info). */
  public final TextView roomTitleText;
  public final TextView viewerCountText;
  public long dirtyFlags = -1L;

  public FragmentLiveBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, null));
  }

  private FragmentLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observed local fields: 0 the primary model, 1 the slot model, 2-4 the dice, roulette and poll.
    super(bindingComponent, root, 5, (LiveRoomAnnouncementContainer) bindings[1], (Button) bindings[2],
        (ToggleButton) bindings[3], (Guideline) bindings[4], (ImageButton) bindings[5],
        (EditText) bindings[6], (VerticalFadeOutRecyclerView) bindings[7], (ConstraintLayout) bindings[8],
        (Guideline) bindings[9], (DiceView) bindings[10], (EntranceEffectContainerView) bindings[11],
        (ImageButton) bindings[12], (ConstraintLayout) bindings[13], (AnimatingDraweeView) bindings[14],
        (GiftContainerView) bindings[15], (LinearLayout) bindings[16], (GuestBackgroundView) bindings[17],
        (GuestBackgroundView) bindings[18], (GuestBackgroundView) bindings[19], (ImageButton) bindings[20],
        (Guideline) bindings[21], (HostBackgroundView) bindings[22], (UserNameTag) bindings[23],
        (AnimatingDraweeView) bindings[24], (Space) bindings[25], (Button) bindings[26],
        (ImageButton) bindings[27], (ImageButton) bindings[28], (ImageButton) bindings[29],
        (NoticeView) bindings[30], (AnimatingDraweeView) bindings[31], (AnimatingDraweeView) bindings[32],
        (PollResultView) bindings[33], (PollView) bindings[34], (Button) bindings[35], (Button) bindings[36],
        (Button) bindings[37], (RouletteView) bindings[38], (ImageView) bindings[39], (ImageView) bindings[40],
        (ConstraintLayout) bindings[41], (Button) bindings[42], (AnimatingDraweeView) bindings[43],
        (ImageButton) bindings[44], (ImageButton) bindings[45], (RecyclerView) bindings[46]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.roomTitleText = root.findViewById(com.obbetra.bora.R.id.room_title_text);
    this.viewerCountText = root.findViewById(com.obbetra.bora.R.id.viewer_count_text);
    for (Object view : bindings) {
      if (view instanceof View) {
        ((View) view).setTag(null);
      }
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setPrimaryModel(LiveRoomViewModel primaryModel) {
    updateRegistration(0, primaryModel);
    this.primaryModel = primaryModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  public void setUserModel(LiveRoomSlots userModel) {
    updateRegistration(1, userModel);
    this.userModel = userModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public void setEventSource(LiveChatAdapter eventSource) {
    this.eventSource = eventSource;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setBannerState(ParticipantAdapter bannerState) {
    this.bannerState = bannerState;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setRoomInfo(EnterRoomInfo roomInfo) {
    this.roomInfo = roomInfo;
    markOthersDirty(213);
  }

  @Override
  public void setVisibleBounds(Rect visibleBounds) {
    this.visibleBounds = visibleBounds;
    markOthersDirty(286);
  }

  @Override
  public void setActionHandler(RouletteViewModel actionHandler) {
    this.actionHandler = actionHandler;
    markOthersDirty(3);
  }

  @Override
  public void setDataSource(DiceViewModel dataSource) {
    this.dataSource = dataSource;
    markOthersDirty(40);
  }

  @Override
  public void setDataView(PollViewModel dataView) {
    this.dataView = dataView;
    markOthersDirty(41);
  }

  private void markOthersDirty(int variableId) {
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 200:
        setPrimaryModel((LiveRoomViewModel) variable);
        return true;
      case 251:
        setUserModel((LiveRoomSlots) variable);
        return true;
      case 68:
        setEventSource((LiveChatAdapter) variable);
        return true;
      case 13:
        setBannerState((ParticipantAdapter) variable);
        return true;
      case 213:
        setRoomInfo((EnterRoomInfo) variable);
        return true;
      case 286:
        setVisibleBounds((Rect) variable);
        return true;
      case 3:
        setActionHandler((RouletteViewModel) variable);
        return true;
      case 40:
        setDataSource((DiceViewModel) variable);
        return true;
      case 41:
        setDataView((PollViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Any change on the primary model (hideChatInput, hideUi, ...) re-reads its flags.
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      case 1:
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      case 2:
      case 3:
      case 4:
        // The play items' changes (dice, roulette, poll) re-read them with the other variables.
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    LiveRoomViewModel primaryModel = this.primaryModel;
    if ((flags & 0x24L) != 0L) {
      BindingAdapters.setAdapter(this.messageList, this.eventSource);
    }
    if ((flags & 0x28L) != 0L) {
      BindingAdapters.setAdapter(this.listView, this.bannerState);
    }
    if ((flags & 0x21L) != 0L) {
      // Without a model the chat input stays hidden, as the model's own default does.
      boolean hideChatInput = primaryModel == null || primaryModel.getHideChatInput();
      boolean hideUi = primaryModel != null && primaryModel.getHideUi();
      BindingAdapters.setGoneWhen(this.messageInput, hideChatInput);
      BindingAdapters.setGoneWhen(this.rollButton, hideChatInput);
      BindingAdapters.setGoneWhen(this.bottomLayout, hideUi);
      // the buttons whose taps wait for the controls to show (canInteract): viewers and chat
      BindingAdapters.setGoneWhen(this.audienceListButton, hideUi);
      BindingAdapters.setGoneWhen(this.closeButton, hideUi);
      this.emojiButton.setActivated(hideUi);
      // the live boost button, while the live_boost_enabled flag is on
      BindingAdapters.setGoneWhen(this.liveBoost, primaryModel != null && !primaryModel.getPciVisible());
      // the mic toggle reads "Mic off" while the stored mute flag is on
      this.muteToggle.setChecked(primaryModel != null && primaryModel.isMicMuted());
    }
    if ((flags & 0x33L) != 0L && this.userModel instanceof LiveRoomSlots && this.roomInfo != null) {
      bindGuestSlots((LiveRoomSlots) this.userModel, this.roomInfo, primaryModel);
      // the host's slot on the host's name tag (its name, and its follow button's slot)
      this.userNameTag.setSlotInfo(((LiveRoomSlots) this.userModel).getHost());
      this.userNameTag.setHideFollow(this.roomInfo.isHost || ((LiveRoomSlots) this.userModel).getFollowingHost());
      this.userNameTag.setMinimize(false);
      // A publisher (the host or a guest: who holds a slot) has the mic, camera and live settings;
      // the host alone the play center, guest settings and the play item's stop; the join hint
      // is for the others (the fragment's HintState).
      LiveRoomSlots slots = (LiveRoomSlots) this.userModel;
      boolean publisher = slots.isSelfHost() || slots.isSelfGuest();
      BindingAdapters.setGoneWhen(this.muteToggle, !publisher);
      BindingAdapters.setGoneWhen(this.cameraToggleButton, !publisher);
      BindingAdapters.setGoneWhen(this.moreButton, !publisher);
      // the camera toggle reads "Camera off" while this user's slot has the camera off
      LiveRoomPublisherSlotInfo mySlot = slots.findSlotByParticipantId(this.roomInfo.myId);
      if (mySlot != null) this.cameraToggleButton.setChecked(!mySlot.getCameraOn());
      BindingAdapters.setGoneWhen(this.liveSettingButton, !publisher);
      BindingAdapters.setGoneWhen(this.guestSettingButton, !slots.isSelfHost());
      BindingAdapters.setGoneWhen(this.playCenterButton, !slots.isSelfHost());
      BindingAdapters.setGoneWhen(this.leftIconButton, !slots.isSelfHost());
      BindingAdapters.setGoneWhen(this.joinButton, publisher);
    }
    if ((flags & 0x32L) != 0L && this.userModel instanceof LiveRoomSlots) {
      // the host's background behind the room while the host's camera is off (as on the start-live screen)
      LiveRoomSlots slots = (LiveRoomSlots) this.userModel;
      LiveRoomPublisherSlotInfo host = slots.getHost();
      BindingAdapters.setGone(this.hostBackgroundView, host.getCameraOn());
      HostBackgroundView.bindState(this.hostBackgroundView, host.getAfk(), host.getCameraOn(), slots.getSlotLayout() == app.ui.slot.SlotLayout.NO_GUEST,
          host.getParticipant() == null ? null : host.getParticipant().getProfileImageUrl(), slots.getHostConnecting());
    }
    if ((flags & 0x31L) != 0L && this.roomInfo != null) {
      // the room's title as the primary model holds it (an edit reaches it) and how many watch it (updateRoomInfo rebinds the count)
      this.roomTitleText.setText(primaryModel != null && primaryModel.getLiveRoom() != null ? primaryModel.getLiveRoom().getName() : this.roomInfo.roomInfo.getName());
      this.viewerCountText.setText(this.viewerCountText.getResources().getString(
          com.obbetra.bora.R.string.live_room_viewer_count, this.roomInfo.roomInfo.getWatching()));
    }
    if ((flags & 0x31L) != 0L) {
      // the room's notice, while it has one; the host gets its edit and delete buttons
      String notice = primaryModel == null || primaryModel.getLiveRoom() == null ? null : primaryModel.getLiveRoom().getNotice();
      this.noticeView.setNotice(notice);
      this.noticeView.setVisibility(notice == null || notice.trim().isEmpty() ? View.GONE : View.VISIBLE);
      this.noticeView.setShowOptions(this.roomInfo != null && this.roomInfo.isHost);
      if (primaryModel != null) this.noticeView.setExpanded(primaryModel.getNoticeExpanded());
      // the free star a viewer is offered; it lights up once the room activates it
      this.sendFreeStarButton.setVisibility(this.roomInfo != null && !this.roomInfo.isHost && this.roomInfo.isFreeStarAvailable ? View.VISIBLE : View.GONE);
      this.sendFreeStarButton.setActivated(primaryModel != null && primaryModel.isFreeStarActivated());
    }
    if ((flags & 0x30L) != 0L) {
      bindPlayItems();
    }
  }

  /**
   * The guest slots 2, 3 and 4 (left, centre, right): those the slot layout has are shown, each
   * with its guest (an empty slot without), whether this user is a guest and who is connecting.
   */
  private void bindGuestSlots(LiveRoomSlots slots, EnterRoomInfo info, LiveRoomViewModel primaryModel) {
    GuestBackgroundView[] views = {this.guestBackgroundLeft, this.guestBackgroundCenter, this.guestBackgroundRight};
    boolean[] connecting = {slots.getGuestConnecting1(), slots.getGuestConnecting2(), slots.getGuestConnecting3()};
    boolean inGuest = false;
    for (LiveRoomPublisherSlotInfo guest : slots.getGuests()) {
      if (guest.getParticipant() != null && info.myId.equals(guest.getParticipant().getParticipantId())) inGuest = true;
    }
    for (int i = 0; i < views.length; i++) {
      int slot = i + 2;
      LiveRoomPublisherSlotInfo slotInfo = null;
      for (LiveRoomPublisherSlotInfo guest : slots.getGuests()) if (guest.getSlot() == slot) slotInfo = guest;
      if (slotInfo == null) slotInfo = new LiveRoomPublisherSlotInfo(slot, false, false, null, null);
      views[i].setVisibility(i < slots.getSlotLayout().getGuestCount() ? View.VISIBLE : View.GONE);
      views[i].setEnterInfo(info);
      views[i].setSlotViewModel(slots);
      if (primaryModel != null) views[i].setVm(primaryModel);
      views[i].setIsInGuest(inGuest);
      GuestBackgroundView.bindSlot(views[i], info.myId, info.isHost, slotInfo, connecting[i]);
    }
  }

  /**
   * The room's dice, roulette and poll on their views. A play button shows while the item is set,
   * to the host and, when the item asks a fee, to the viewers (the room's play dialogs play a
   * viewer's turn only for a fee); the host may close the poll. A view shows only while its item is
   * set; a closed poll shows its result instead.
   */
  private void bindPlayItems() {
    // Registered here, as generated bindings do: the room writes these variables as fields.
    updateRegistration(2, this.dataSource);
    updateRegistration(3, this.actionHandler);
    updateRegistration(4, this.dataView);
    boolean host = this.roomInfo != null && this.roomInfo.isHost;
    // each item's view shows while the room has that item
    BindingAdapters.setGoneWhen(this.diceView, this.dataSource == null || this.dataSource.getDice() == null);
    BindingAdapters.setGoneWhen(this.rouletteView, this.actionHandler == null || this.actionHandler.getRouletteInfo() == null);
    BindingAdapters.setGoneWhen(this.pollView, this.dataView == null || this.dataView.getPoll() == null);
    if (this.dataSource != null) {
      DiceInfo dice = this.dataSource.getDice();
      this.diceView.setDiceInfo(dice);
      this.diceView.setShowPlayButton(dice != null && (host || dice.getPlayFee() != null));
    }
    if (this.actionHandler != null) {
      RouletteInfo roulette = this.actionHandler.getRouletteInfo();
      this.rouletteView.setRoulette(roulette);
      this.rouletteView.setShowPlayButton(roulette != null && (host || roulette.getPlayFee() != null));
    }
    if (this.dataView != null) {
      this.pollView.setPollInfo(this.dataView.getPoll());
      this.pollView.setCheckedOptionId(this.dataView.getCheckedOptionId());
      this.pollView.setVoteOptionId(this.dataView.getVoteOptionId());
      this.pollView.setShowCloseButton(host);
      BindingAdapters.setGoneWhen(this.pollView, this.dataView.getPoll() == null || this.dataView.isClosed());
      this.pollResultView.setPollInfo(this.dataView.getPoll());
      BindingAdapters.setGoneWhen(this.pollResultView, !this.dataView.isClosed());
    }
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
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
