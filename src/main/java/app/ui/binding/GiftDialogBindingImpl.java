/*
 * Binds a gift dialog layout to three inputs: a GiftViewModel, a LiveRoomSlots model and a loading
 * flag. It also drives five included participant bindings, for the host, guest slots 2 to 4 and
 * the selected target. Setters and observable field changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the values whose
 * masks intersect them, and writes only the affected views. Along the way it stores each ternary
 * outcome in spare high bits of its local flag copy, so later stages compute only the branch
 * taken, and message edits flow back to the view model through the inverse listener.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.gift.progress.GiftViewModel;
import app.live.event.message.LiveRoomSlots;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.UserCrownInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.recyclerview.indicator.CirclePageIndicator;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import java.util.List;

public class GiftDialogBindingImpl extends MainContentBinding {

    /**
     * Describes the five included layout_gift_target layouts. Each is nested inside one of views 4
     * to 8 and lands at index 19 to 23 of the mapped view array, where the constructor casts it to
     * a participant binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, at indices 24 to 29, so mapBindings
     * still collects them for the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Hidden through targetContainerGone, which combines the guest presence check with whether a
     * target is already selected.
     */
    public final FrameLayout targetContainer;
    /**
     * Roles of the five included participant bindings: primaryTarget shows the host slot,
     * secondTarget to fourthTarget show slots 2 to 4, and fifthTarget shows the currently selected
     * target with a host or guest badge.
     */
    public final LiveRoomParticipantBinding fifthTarget;
    public final LiveRoomParticipantBinding fourthTarget;
    public final LiveRoomParticipantBinding primaryTarget;
    public final LiveRoomParticipantBinding secondTarget;
    public final LiveRoomParticipantBinding thirdTarget;

    // Writes the edited message text back to the view model
    public InverseBindingListener mTextListenerVoiceMessageCountandroi = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content as a String. setTextWatcher attaches this
            // listener during the full-invalidation pass, so it fires on every text change after
            // that.
            String value = TextViewBindingAdapter.getTextString(GiftDialogBindingImpl.this.inputText);
            GiftViewModel contentState = GiftDialogBindingImpl.this.mContentState;
            // With no view model bound, the edit is dropped and the field simply keeps its own
            // text.
            if ((contentState != null)) {
                contentState.setMessage(value);
            }
        }
    };


    static {
        // Thirty is the total number of mapped views, including the five included bindings and the
        // id-only views; the constructor passes the same size to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(4, new String[]{"layout_gift_target"}, new int[]{19}, new int[]{R.layout.layout_gift_target});
        sIncludes.setIncludes(5, new String[]{"layout_gift_target"}, new int[]{20}, new int[]{R.layout.layout_gift_target});
        sIncludes.setIncludes(6, new String[]{"layout_gift_target"}, new int[]{21}, new int[]{R.layout.layout_gift_target});
        sIncludes.setIncludes(7, new String[]{"layout_gift_target"}, new int[]{22}, new int[]{R.layout.layout_gift_target});
        sIncludes.setIncludes(8, new String[]{"layout_gift_target"}, new int[]{23}, new int[]{R.layout.layout_gift_target});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crown_info_panel, 24);
        sViewsWithIds.put(R.id.my_crown, 25);
        sViewsWithIds.put(R.id.earning_exp_progress, 26);
        sViewsWithIds.put(R.id.panel, 27);
        sViewsWithIds.put(R.id.voice_message_count, 28);
        sViewsWithIds.put(R.id.not_available_message, 29);
    }

    // fields
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 30-slot array using the include and id tables, then hands it
     * to the private constructor. mDirtyFlags starts at -1, but the invalidateAll call at the end
     * of construction replaces it with 8192.
     */
    public GiftDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private GiftDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 passed to super is the number of observable local fields: 0 for the view model and
        // 1 for the slots model, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (ConstraintLayout) objects[24], (TextView) objects[1], (ProgressBar) objects[26], (SimpleDraweeSpanTextView) objects[2], (FrameLayout) objects[8], (TextView) objects[17], (RecyclerView) objects[10], (LinearLayout) objects[3], (FrameLayout) objects[5], (FrameLayout) objects[6], (FrameLayout) objects[7], (View) objects[9], (View) objects[16], (FrameLayout) objects[4], (CirclePageIndicator) objects[11], (TextView) objects[14], (ConstraintLayout) objects[12], (TextView) objects[25], (TextView) objects[29], (ConstraintLayout) objects[27], (Button) objects[18], (ConstraintLayout) objects[0], (EditText) objects[13], (TextView) objects[28]);
        
        // Clears the tags that mapBindings used to locate bound views, so the views carry no
        // leftover binding tags.
        this.headerText.setTag(null);
        this.messageText.setTag(null);
        this.emptyContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.topContainer.setTag(null);
        this.middleContainer.setTag(null);
        this.overlayContainer.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.indicatorContainer.setTag(null);
        this.pageIndicator.setTag(null);
        this.targetContainer = (FrameLayout) objects[15];
        this.targetContainer.setTag(null);
        this.primaryTarget = (LiveRoomParticipantBinding) objects[19];
        // Links each included binding to this one as its container, so it is handled as part of
        // this binding.
        setContainedBinding(this.primaryTarget);
        this.secondTarget = (LiveRoomParticipantBinding) objects[20];
        setContainedBinding(this.secondTarget);
        this.thirdTarget = (LiveRoomParticipantBinding) objects[21];
        setContainedBinding(this.thirdTarget);
        this.fourthTarget = (LiveRoomParticipantBinding) objects[22];
        setContainedBinding(this.fourthTarget);
        this.fifthTarget = (LiveRoomParticipantBinding) objects[23];
        setContainedBinding(this.fifthTarget);
        this.footerText.setTag(null);
        this.headerLayout.setTag(null);
        this.actionButton.setTag(null);
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        
        // Tagging the root with the dataBinding id lets DataBindingUtil.getBinding find this
        // instance from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a first full pass; without it nothing would be bound until some variable was
        // set.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is a plain boolean, so unlike the other setters it registers no change listener.
        // Bit 4 feeds the slot container, hint panel and voice guide visibility masks.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Tells observers of this binding that variable 77 changed. requestRebind then schedules
        // executeBindings rather than binding immediately.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(LiveRoomSlots headerModel) {
        // Moves the change listener from any previous slots model to this one under local field id
        // 1, so its property changes reach onFieldChange.
        updateRegistration(1, headerModel);
        this.mHeaderModel = headerModel;
        synchronized (this) {
            // Bit 2 marks every expression that reads the slots model: host slot, slot list, guest
            // slot hint and target picker.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setContentState(GiftViewModel contentState) {
        // Registered under local field id 0. A null view model unregisters the listener, and every
        // content expression then falls back to null, false or zero.
        updateRegistration(0, contentState);
        this.mContentState = contentState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: 292 is the view model, 245 the slots model and 77 the loading
        // flag. Any other id returns false to signal that it was not consumed. For id 77 the value
        // must not be null, because casting to Boolean and unboxing null throws
        // NullPointerException.
        if (292 == variableId) {
            setContentState((GiftViewModel) variable);
        } else if (245 == variableId) {
            setHeaderModel((LiveRoomSlots) variable);
        } else {
            if (77 != variableId) {
                return false;
            }
            setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the same lock the writers use, then asks each included binding
        // in turn. Any one with pending work makes the whole binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (primaryTarget.hasPendingBindings()) {
            return true;
        }
        if (secondTarget.hasPendingBindings()) {
            return true;
        }
        if (thirdTarget.hasPendingBindings()) {
            return true;
        }
        if (fourthTarget.hasPendingBindings()) {
            return true;
        }
        if (fifthTarget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8192 is part of every base mask in executeBindings, so
            // on its own it forces every expression to recompute. It also gates the one-time view
            // setup that only a full pass performs.
            this.mDirtyFlags = 8192L;
        }
        // The included bindings are invalidated as well, so their views rebind in the same pass.
        primaryTarget.invalidateAll();
        secondTarget.invalidateAll();
        thirdTarget.invalidateAll();
        fourthTarget.invalidateAll();
        fifthTarget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int dataBindingField) {
        // Turns a property change on an observed model into dirty bits. fieldId is the local slot
        // (0 for the view model, 1 for the slots model), and dataBindingField is the property id,
        // where 0 means the whole object changed. Returning true lets the base class request a
        // rebind; an unknown property returns false and triggers no pass.
        boolean superVar = false;
        if (fieldId == 0) {
            GiftViewModel object2 = (GiftViewModel) object;
            if (dataBindingField == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            } else if (dataBindingField == 225) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            } else if (dataBindingField == 231) {
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            } else if (dataBindingField == 283) {
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            } else if (dataBindingField == 152) {
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            } else if (dataBindingField == 161) {
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            } else if (dataBindingField == 232) {
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            }
            return superVar;
        } else if (fieldId != 1) {
            return false;
        } else {
            LiveRoomSlots object3 = (LiveRoomSlots) object;
            if (dataBindingField == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            } else if (dataBindingField == 96) {
                synchronized (this) {
                    this.mDirtyFlags |= 1536L;
                }
                return true;
            } else if (dataBindingField == 90) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
            } else if (dataBindingField != 92) {
                return superVar;
            } else {
                // Property 92 sets bit 4096, used only by the target picker visibility.
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the shared bits under the lock. A setter running during this pass
        // therefore marks work for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass works from one set of inputs
        // even if a setter runs meanwhile.
        GiftViewModel contentState = this.mContentState;
        LiveRoomSlots headerModel = this.mHeaderModel;
        boolean loading = this.mLoading;
        boolean voiceGuideGone = false;
        boolean sending;
        boolean noTarget;
        String earningExpString;
        Drawable hintBackground;
        int backgroundColor;
        GiftProductInfo selectedItem;
        String message;
        Drawable messageDrawableStart;
        String diamondsText;
        boolean voiceGift;
        UserCrownInfo crownInfo;
        String hintString;
        Drawable hintDrawableStart;
        String targetParticipantId;
        LiveRoomParticipantInfo selectedTarget;
        // First stage: evaluates view model expressions whose masks intersect the dirty bits. Each
        // skipped path assigns default values, so every local is set before the later stages use
        // it.
        if ((0x2dffL & dirtyFlags) != 0L) {
            // Mask 0x2009 covers view model replacement (1), the selected item property (8) and
            // full invalidation (8192).
            long selectedItemFlags = dirtyFlags & 0x2009L;
            if (selectedItemFlags != 0L) {
                if (contentState != null) {
                    selectedItem = contentState.getSelectedItem();
                } else {
                    selectedItem = null;
                }
                if (contentState != null) {
                    voiceGift = contentState.isVoiceGift(selectedItem);
                } else {
                    voiceGift = false;
                }
                if (selectedItemFlags != 0L) {
                    long voiceFlags;
                    long voiceFlagsHigh;
                    // Records the voice-gift outcome in high bits of the local copy only.
                    // mDirtyFlags was already cleared, so these bits stay inside this method.
                    if (voiceGift) {
                        voiceFlags = dirtyFlags | 0x200000L | 0x800000L | 0x20000000L;
                        voiceFlagsHigh = 144115188075855872L;
                    } else {
                        voiceFlags = dirtyFlags | 0x100000L | 0x400000L | 0x10000000L;
                        voiceFlagsHigh = 72057594037927936L;
                    }
                    dirtyFlags = voiceFlags | voiceFlagsHigh;
                }
                // With no selected item the increment is 0, so the header still shows the exp
                // string, formatted with zero.
                long expIncrement = selectedItem != null ? selectedItem.getExpIncrement() : 0L;
                if (voiceGift) {
                    hintBackground = AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.bg_gift_list_message);
                } else {
                    hintBackground = AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.transparent);
                }
                // Voice gifts get a transparent divider; other gifts get the white_15 color.
                backgroundColor = ViewDataBinding.getColorFromResource(this.bottomDivider,
                        voiceGift ? R.color.transparent : R.color.white_15);
                if (voiceGift) {
                    hintDrawableStart = AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.ic_gift_voice_alert);
                } else {
                    hintDrawableStart = AppCompatResources.getDrawable(this.footerText.getContext(), R.drawable.ic_gift_voice_guide);
                }
                // Voice gifts get the hint that applies when a guest is selected, together with
                // the alert icon and the message background; other gifts get the plain send hint
                // and a transparent background.
                hintString = this.footerText.getResources()
                        .getString(voiceGift
                        ? R.string.gift_dialog_hint_send_gift_voice_if_guest_selected
                        : R.string.gift_dialog_hint_send_gift);
                earningExpString = this.headerText.getResources()
                        .getString(R.string.gift_item_earning_exp, Long.valueOf(expIncrement));
            } else {
                earningExpString = null;
                selectedItem = null;
                voiceGift = false;
                hintBackground = null;
                backgroundColor = 0;
                hintDrawableStart = null;
                hintString = null;
            }
            // Mask 0x2119 adds bits 16 and 256 to the item bits, because the send button also
            // depends on the target and the sending state.
            long sendingFlags = dirtyFlags & 0x2119L;
            if (sendingFlags != 0L) {
                if (contentState != null) {
                    // Reads the sending state through its property delegate. The cast unboxes the
                    // result, so the delegate must not yield null.
                    sending = (Boolean) contentState.isSendingDelegate.getValue(contentState, GiftViewModel.delegatedProperties[1]);
                } else {
                    sending = false;
                }
                if (sendingFlags != 0L) {
                    // The true or false bit decides later whether the selected item must be
                    // checked; only when not sending does the block depend on it.
                    dirtyFlags |= sending ? 8796093022208L : 4398046511104L;
                }
            } else {
                sending = false;
            }
            long messageFlags = dirtyFlags & 0x2041L;
            if (messageFlags != 0L) {
                if (contentState != null) {
                    message = contentState.getMessage();
                } else {
                    message = null;
                }
                // Null and empty text both count as empty and select the voice-message-off icon;
                // any text selects the on icon.
                boolean emptyMessage = TextUtils.isEmpty(message);
                if (messageFlags != 0L) {
                    dirtyFlags |= emptyMessage ? 562949953421312L : 281474976710656L;
                }
                messageDrawableStart = AppCompatResources.getDrawable(this.inputText.getContext(),
                        emptyMessage ? R.drawable.ic_gift_voice_message_off
                        : R.drawable.ic_gift_voice_message_on);
            } else {
                messageDrawableStart = null;
                message = null;
            }
            if ((dirtyFlags & 0x2081L) != 0L) {
                ProfileResponse profile;
                if (contentState != null) {
                    profile = (ProfileResponse) contentState.myProfileDelegate.getValue(contentState, GiftViewModel.delegatedProperties[0]);
                } else {
                    profile = null;
                }
                // A missing profile formats as zero diamonds.
                diamondsText = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(profile != null ? profile.getDiamonds() : 0L, true);
            } else {
                diamondsText = null;
            }
            if ((dirtyFlags & 0x2c1fL) != 0L) {
                if (contentState != null) {
                    selectedTarget = contentState.getSelectedTarget();
                } else {
                    selectedTarget = null;
                }
                // The target's participant id is needed for the host and slot selection checks, so
                // it is read under the wider 0x2c1b mask.
                if ((dirtyFlags & 0x2c1bL) != 0L && selectedTarget != null) {
                    targetParticipantId = selectedTarget.getParticipantId();
                } else {
                    targetParticipantId = null;
                }
                long targetFlags = dirtyFlags & 0x2017L;
                if (targetFlags != 0L) {
                    // noTarget is true exactly when no participant is selected. Its false bit
                    // later triggers the on-stage lookup for the target.
                    if (selectedTarget == null) {
                        noTarget = true;
                    } else {
                        noTarget = false;
                    }
                    if (targetFlags != 0L) {
                        if (noTarget) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                } else {
                    noTarget = false;
                }
            } else {
                selectedTarget = null;
                targetParticipantId = null;
                noTarget = false;
            }
            // Crown info is read only when a view model exists; otherwise the exp info text gets
            // null.
            if ((dirtyFlags & 0x2021L) != 0L && contentState != null) {
                crownInfo = (UserCrownInfo) contentState.userCrownInfoDelegate.getValue(contentState, GiftViewModel.delegatedProperties[5]);
            } else {
                crownInfo = null;
            }
        } else {
            crownInfo = null;
            earningExpString = null;
            diamondsText = null;
            messageDrawableStart = null;
            message = null;
            targetParticipantId = null;
            hintBackground = null;
            backgroundColor = 0;
            hintDrawableStart = null;
            hintString = null;
            selectedTarget = null;
            selectedItem = null;
            sending = false;
            voiceGift = false;
            noTarget = false;
        }
        boolean guestSlotsHidden;
        boolean targetPickerHidden;
        boolean hostSelected;
        LiveRoomPublisherSlotInfo slot3;
        LiveRoomPublisherSlotInfo slot4;
        boolean slot2Occupied;
        boolean slot3Occupied;
        boolean slot4Occupied;
        boolean slot2Empty;
        boolean slot3Empty;
        boolean slot4Empty;
        LiveRoomParticipantInfo slot2Participant;
        LiveRoomParticipantInfo slot3Participant;
        LiveRoomParticipantInfo slot4Participant;
        LiveRoomPublisherSlotInfo slot2;
        LiveRoomParticipantInfo hostParticipant;
        List<LiveRoomPublisherSlotInfo> slots;
        // Second stage, for the slots model, inside a labeled block. When the slot list is
        // evaluated, the break skips the resets after it; the other paths fall through and zero
        // the per-slot results.
        slotBlock: {
            if ((dirtyFlags & 0x3e1fL) != 0L) {
                if ((dirtyFlags & 0x2c1bL) != 0L) {
                    LiveRoomPublisherSlotInfo hostSlot;
                    if (headerModel != null) {
                        hostSlot = headerModel.getHost();
                    } else {
                        hostSlot = null;
                    }
                    if ((dirtyFlags & 0x2402L) != 0L && hostSlot != null) {
                        hostParticipant = hostSlot.getParticipant();
                    } else {
                        hostParticipant = null;
                    }
                    // The host counts as selected only when the host's participant id equals the
                    // selected target's id. A missing host or id gives false.
                    String hostParticipantId = hostSlot != null ? shared.helper.android.data.format.common.util.FormatUtils.participantIdOf(hostSlot) : null;
                    if (hostParticipantId != null) {
                        hostSelected = hostParticipantId.equals(targetParticipantId);
                    } else {
                        hostSelected = false;
                    }
                    // The host-selected true bit later enables the voice-gift check. The false bit
                    // enables the null-id check, the slot re-read and the guest badge lookup.
                    if ((dirtyFlags & 0x241bL) != 0L) {
                        dirtyFlags |= hostSelected ? 140737488355328L : 70368744177664L;
                    }
                    if ((dirtyFlags & 0x2c13L) != 0L) {
                        if (hostSelected) {
                            dirtyFlags |= 0x8000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                } else {
                    hostSelected = false;
                    hostParticipant = null;
                }
                long guestSlotsFlags = dirtyFlags & 0x2206L;
                if (guestSlotsFlags != 0L) {
                    if (headerModel != null) {
                        // Guest slots count as hidden when the model reports them not opened; with
                        // no model they count as shown.
                        guestSlotsHidden = !headerModel.getSlotOpened();
                    } else {
                        guestSlotsHidden = false;
                    }
                    if (guestSlotsFlags != 0L) {
                        dirtyFlags |= guestSlotsHidden ? 576460752303423488L : 288230376151711744L;
                    }
                } else {
                    guestSlotsHidden = false;
                }
                long targetPickerFlags = dirtyFlags & 0x3013L;
                if (targetPickerFlags != 0L) {
                    if (headerModel != null) {
                        // The target picker hides when the room has no guest participant; with no
                        // model it stays shown.
                        targetPickerHidden = !headerModel.hasGuestParticipant();
                    } else {
                        targetPickerHidden = false;
                    }
                    if (targetPickerFlags != 0L) {
                        dirtyFlags |= targetPickerHidden ? 2199023255552L : 1099511627776L;
                    }
                } else {
                    targetPickerHidden = false;
                }
                if ((dirtyFlags & 0x2817L) != 0L) {
                    if (headerModel != null) {
                        slots = headerModel.getAllSlots();
                    } else {
                        slots = null;
                    }
                    // Slots 2 to 4 are picked from the full list by index. Each participant is
                    // read only when its slot is non-null, and stays null otherwise.
                    slot2 = shared.helper.android.data.format.common.util.FormatUtils.slotAt(slots, 2);
                    slot3 = shared.helper.android.data.format.common.util.FormatUtils.slotAt(slots, 3);
                    slot4 = shared.helper.android.data.format.common.util.FormatUtils.slotAt(slots, 4);
                    if (slot2 != null) {
                        slot2Participant = slot2.getParticipant();
                    } else {
                        slot2Participant = null;
                    }
                    if (slot3 != null) {
                        slot3Participant = slot3.getParticipant();
                    } else {
                        slot3Participant = null;
                    }
                    if (slot4 != null) {
                        slot4Participant = slot4.getParticipant();
                    } else {
                        slot4Participant = null;
                    }
                    long occupiedFlags = dirtyFlags & 0x2813L;
                    if (occupiedFlags != 0L) {
                        // Occupied means a participant sits in the slot. The bits decide below
                        // whether that slot's id must be compared with the selected target's id.
                        slot2Occupied = slot2Participant != null;
                        slot3Occupied = slot3Participant != null;
                        slot4Occupied = slot4Participant != null;
                        if (occupiedFlags != 0L) {
                            if (slot2Occupied) {
                                dirtyFlags |= 0x2000000000000000L;
                            } else {
                                dirtyFlags |= 0x1000000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x2813L) != 0L) {
                            dirtyFlags |= slot3Occupied ? 2147483648L : 1073741824L;
                        }
                        if ((dirtyFlags & 0x2813L) != 0L) {
                            dirtyFlags |= slot4Occupied ? 32768L : 16384L;
                        }
                    } else {
                        slot2Occupied = false;
                        slot3Occupied = false;
                        slot4Occupied = false;
                    }
                    long emptyFlags = dirtyFlags & 0x2806L;
                    if (emptyFlags != 0L) {
                        // Empty is the inverse. When a slot is not empty, its bit asks for a
                        // comparison with the current user's id.
                        slot2Empty = slot2Participant == null;
                        slot3Empty = slot3Participant == null;
                        slot4Empty = slot4Participant == null;
                        if (emptyFlags != 0L) {
                            dirtyFlags |= slot2Empty ? 137438953472L : 68719476736L;
                        }
                        if ((dirtyFlags & 0x2806L) != 0L) {
                            dirtyFlags |= slot3Empty ? 524288L : 262144L;
                        }
                        if ((dirtyFlags & 0x2806L) != 0L) {
                            dirtyFlags |= slot4Empty ? 34359738368L : 17179869184L;
                        }
                    } else {
                        slot2Empty = false;
                        slot3Empty = false;
                        slot4Empty = false;
                    }
                    break slotBlock;
                }
                slot4 = null;
                slot3 = null;
                slot2 = null;
                slots = null;
            } else {
                slot4 = null;
                slot3 = null;
                hostSelected = false;
                hostParticipant = null;
                slot2 = null;
                slots = null;
                guestSlotsHidden = false;
                targetPickerHidden = false;
            }
            slot2Occupied = false;
            slot3Occupied = false;
            slot4Occupied = false;
            slot2Empty = false;
            slot3Empty = false;
            slot4Empty = false;
            slot2Participant = null;
            slot3Participant = null;
            slot4Participant = null;
        }
        boolean sendBlocked;
        boolean noParticipantId;
        boolean targetContainerGone;
        // Third stage: resolves the branches whose outcome bits were set above. Mask
        // 0x840000000000 combines the host-selected true bit with the not-sending bit.
        if ((dirtyFlags & 0x2004850080008000L) != 0L) {
            if ((dirtyFlags & 0x840000000000L) != 0L) {
                // Re-reads the selected item when a view model exists; otherwise it reuses the
                // earlier local.
                GiftProductInfo currentItem = contentState != null ? contentState.getSelectedItem() : selectedItem;
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    if (contentState != null) {
                        // voiceGift is refreshed here only for a selected host. Further down it is
                        // forced false whenever the host is not the target.
                        voiceGift = contentState.isVoiceGift(currentItem);
                    }
                    if ((dirtyFlags & 0x2009L) != 0L) {
                        long voiceFlags;
                        long voiceFlagsHigh;
                        if (voiceGift) {
                            voiceFlags = dirtyFlags | 0x200000L | 0x800000L | 0x20000000L;
                            voiceFlagsHigh = 144115188075855872L;
                        } else {
                            voiceFlags = dirtyFlags | 0x100000L | 0x400000L | 0x10000000L;
                            voiceFlagsHigh = 72057594037927936L;
                        }
                        dirtyFlags = voiceFlags | voiceFlagsHigh;
                    }
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    // While not sending, the send button is blocked only when no item is selected.
                    sendBlocked = currentItem == null;
                } else {
                    sendBlocked = false;
                }
            } else {
                sendBlocked = false;
            }
            if ((dirtyFlags & 0x2004010080008000L) != 0L) {
                if (contentState != null) {
                    selectedTarget = contentState.getSelectedTarget();
                }
                if ((dirtyFlags & 0x2004000080008000L) != 0L) {
                    if (selectedTarget != null) {
                        targetParticipantId = selectedTarget.getParticipantId();
                    }
                    if ((dirtyFlags & 0x4000000000000L) != 0L) {
                        // When the host is not the target, a missing target id is noted. Its bits
                        // choose the lookup key for the guest badge and on-stage checks.
                        noParticipantId = targetParticipantId == null;
                        if ((dirtyFlags & 0x4000100000000L) != 0L) {
                            dirtyFlags |= noParticipantId ? 33554432L : 16777216L;
                        }
                    } else {
                        noParticipantId = false;
                    }
                } else {
                    noParticipantId = false;
                }
                // While guests are present, the target picker hides once a target is selected.
                targetContainerGone = (dirtyFlags & 0x10000000000L) != 0L && selectedTarget != null;
            } else {
                noParticipantId = false;
                targetContainerGone = false;
            }
        } else {
            sendBlocked = false;
            noParticipantId = false;
            targetContainerGone = false;
        }
        String slot2ParticipantId;
        boolean slot2IsTarget;
        // Slot 2's participant id is resolved when the slot is occupied (for the target
        // comparison) or not empty (for the self comparison).
        if ((dirtyFlags & 0x2000001000000000L) != 0L) {
            slot2ParticipantId = slot2 != null ? shared.helper.android.data.format.common.util.FormatUtils.participantIdOf(slot2) : null;
            if ((dirtyFlags & 0x2000000000000000L) != 0L && slot2ParticipantId != null) {
                slot2IsTarget = slot2ParticipantId.equals(targetParticipantId);
            } else {
                slot2IsTarget = false;
            }
        } else {
            slot2ParticipantId = null;
            slot2IsTarget = false;
        }
        // Slots are re-read when the host is not selected, because the guest badge lookup below
        // needs the list even if the slot list bit was not dirty.
        if ((dirtyFlags & 0x4000000000000L) != 0L && headerModel != null) {
            slots = headerModel.getAllSlots();
        }
        String slot3ParticipantId;
        boolean slot3IsTarget;
        if ((dirtyFlags & 0x80040000L) != 0L) {
            slot3ParticipantId = slot3 != null ? shared.helper.android.data.format.common.util.FormatUtils.participantIdOf(slot3) : null;
            if ((dirtyFlags & 0x80000000L) != 0L && slot3ParticipantId != null) {
                slot3IsTarget = slot3ParticipantId.equals(targetParticipantId);
            } else {
                slot3IsTarget = false;
            }
        } else {
            slot3ParticipantId = null;
            slot3IsTarget = false;
        }
        String myParticipantId;
        boolean slot2IsMine;
        boolean slot3IsMine;
        // The current user's id comes from enterInfo.myId. It is fetched only when at least one of
        // slots 2 to 4 is not empty.
        if ((dirtyFlags & 0x1400040000L) != 0L) {
            EnterRoomInfo enterRoomInfo;
            if (headerModel != null) {
                enterRoomInfo = headerModel.enterInfo;
            } else {
                enterRoomInfo = null;
            }
            if (enterRoomInfo != null) {
                myParticipantId = enterRoomInfo.myId;
            } else {
                myParticipantId = null;
            }
            if ((dirtyFlags & 0x40000L) != 0L && slot3ParticipantId != null) {
                slot3IsMine = slot3ParticipantId.equals(myParticipantId);
            } else {
                slot3IsMine = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L && slot2ParticipantId != null) {
                slot2IsMine = slot2ParticipantId.equals(myParticipantId);
            } else {
                slot2IsMine = false;
            }
        } else {
            slot2IsMine = false;
            slot3IsMine = false;
            myParticipantId = null;
        }
        boolean slot4IsMine;
        boolean slot4IsTarget;
        if ((dirtyFlags & 0x400008000L) != 0L) {
            String slot4ParticipantId = slot4 != null ? shared.helper.android.data.format.common.util.FormatUtils.participantIdOf(slot4) : null;
            if ((dirtyFlags & 0x400000000L) != 0L && slot4ParticipantId != null) {
                slot4IsMine = slot4ParticipantId.equals(myParticipantId);
            } else {
                slot4IsMine = false;
            }
            slot4IsTarget = (dirtyFlags & 0x8000L) != 0L && slot4ParticipantId != null ? slot4ParticipantId.equals(targetParticipantId) : false;
        } else {
            slot4IsTarget = false;
            slot4IsMine = false;
        }
        boolean slot2Selected;
        boolean slot3Selected;
        // A slot counts as selected only if it is occupied and its participant is the selected
        // target. Example: slot 3 holds the target and slot 4 is empty, so thirdTarget is selected
        // and fourthTarget is not.
        if ((dirtyFlags & 0x2813L) != 0L) {
            if (!slot4Occupied) {
                slot4IsTarget = false;
            }
            slot2Selected = !slot2Occupied ? false : slot2IsTarget;
            slot3Selected = !slot3Occupied ? false : slot3IsTarget;
        } else {
            slot2Selected = false;
            slot4IsTarget = false;
            slot3Selected = false;
        }
        long slotVisibilityFlags = dirtyFlags & 0x2806L;
        // An empty slot is treated like the user's own slot, so its container hides in both cases.
        if (slotVisibilityFlags != 0L) {
            if (slot3Empty) {
                slot3IsMine = true;
            }
            if (slot4Empty) {
                slot4IsMine = true;
            }
            if (slot2Empty) {
                slot2IsMine = true;
            }
            if (slotVisibilityFlags != 0L) {
                dirtyFlags |= slot3IsMine ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x2806L) != 0L) {
                dirtyFlags |= slot4IsMine ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x2806L) != 0L) {
                dirtyFlags |= slot2IsMine ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            slot4IsMine = false;
            slot2IsMine = false;
            slot3IsMine = false;
        }
        // Finishes the picker rule: when no guest is present the picker hides outright, otherwise
        // the earlier selected-target result stands.
        if ((dirtyFlags & 0x3013L) != 0L) {
            if (targetPickerHidden) {
                targetContainerGone = true;
            }
        } else {
            targetContainerGone = false;
        }
        long sendFlags = dirtyFlags & 0x2119L;
        // sendBlocked resolves to true while sending; otherwise it stays as the no-item check made
        // above.
        if (sendFlags != 0L) {
            if (sending) {
                sendBlocked = true;
            }
            if (sendFlags != 0L) {
                dirtyFlags |= sendBlocked ? 131072L : 65536L;
            }
        } else {
            sendBlocked = false;
        }
        boolean messageInputGone;
        // voiceGift survives only when the host is the target. The message input therefore shows
        // only for a voice gift sent to the host, and the footer hint hides in that same case.
        if ((dirtyFlags & 0x241bL) != 0L) {
            if (!hostSelected) {
                voiceGift = false;
            }
            messageInputGone = !voiceGift;
        } else {
            messageInputGone = false;
            voiceGift = false;
        }
        // The hint panel hides when guest slots are closed, and otherwise while loading.
        boolean hintPanelGone = (dirtyFlags & 0x2206L) != 0L ? guestSlotsHidden ? true : loading : false;
        // Runs only when the not-blocked bit is set, so noTarget is refreshed only when it can
        // still change the send button result.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (contentState != null) {
                selectedTarget = contentState.getSelectedTarget();
            }
            if (selectedTarget == null) {
                noTarget = true;
            } else {
                noTarget = false;
            }
            if ((dirtyFlags & 0x2017L) != 0L) {
                if (noTarget) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        boolean sendEnabled;
        // Worked example: not sending, an item selected, no target. sendBlocked is false and
        // noTarget is true, so the button is disabled.
        if ((dirtyFlags & 0x2119L) != 0L) {
            sendEnabled = !(sendBlocked ? true : noTarget);
        } else {
            sendEnabled = false;
        }
        boolean slot3Gone;
        boolean slot2Gone;
        boolean slot4Gone;
        if ((dirtyFlags & 0x2806L) != 0L) {
            // Each slot container hides when its slot is empty, belongs to the current user, or
            // while loading. Example: slot 3 held by another user with loading false stays
            // visible.
            slot3Gone = slot3IsMine ? true : loading;
            slot2Gone = slot2IsMine ? true : loading;
            slot4Gone = slot4IsMine ? true : loading;
        } else {
            slot4Gone = false;
            slot2Gone = false;
            slot3Gone = false;
        }
        // When a target is present, its participant id is resolved for the on-stage lookup.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (contentState != null) {
                selectedTarget = contentState.getSelectedTarget();
            }
            if (selectedTarget != null) {
                targetParticipantId = selectedTarget.getParticipantId();
            }
            noParticipantId = targetParticipantId == null;
            if ((dirtyFlags & 0x4000100000000L) != 0L) {
                dirtyFlags |= noParticipantId ? 33554432L : 16777216L;
            }
        }
        Drawable targetBadge;
        boolean targetOnStage;
        if ((dirtyFlags & 0x4000100000000L) != 0L) {
            String lookupId = noParticipantId ? "" : targetParticipantId;
            long guestBadgeFlags = dirtyFlags & 0x4000000000000L;
            if (guestBadgeFlags != 0L) {
                // The guest badge is chosen when the target's id is found in the slot list;
                // otherwise no badge is chosen.
                boolean isGuest = shared.helper.android.data.format.common.util.FormatUtils.findSlotByParticipantId(slots, lookupId) != null;
                if (guestBadgeFlags != 0L) {
                    dirtyFlags |= isGuest ? 549755813888L : 274877906944L;
                }
                if (isGuest) {
                    targetBadge = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge);
                } else {
                    targetBadge = null;
                }
            } else {
                targetBadge = null;
            }
            long onStageFlags = dirtyFlags & 0x100000000L;
            if (onStageFlags != 0L) {
                // On stage means the slots model finds a slot for the target's id; a null model
                // gives false.
                targetOnStage = (headerModel != null ? headerModel.findSlotByParticipantId(lookupId) : null) != null;
                if (onStageFlags != 0L) {
                    dirtyFlags |= targetOnStage ? 35184372088832L : 17592186044416L;
                }
            } else {
                targetOnStage = false;
            }
        } else {
            targetOnStage = false;
            targetBadge = null;
        }
        // A selected host overrides with the host badge. If this mask is not dirty the badge is
        // left unset, and fifthTarget's foreground keeps its previous drawable.
        long hostBadgeFlags = dirtyFlags & 0x2c13L;
        if (hostBadgeFlags != 0L) {
            if (hostSelected) {
                targetBadge = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_host_badge);
            }
        } else {
            targetBadge = null;
        }
        // onStageIdle ends up true only for a target that is on stage while nothing is loading.
        boolean onStageIdle = (dirtyFlags & 0x200000000000L) != 0L ? !loading : false;
        if ((dirtyFlags & 0x100000000L) == 0L || !targetOnStage) {
            onStageIdle = false;
        }
        long voiceGuideFlags = dirtyFlags & 0x2017L;
        if (voiceGuideFlags != 0L) {
            // The voice guide hides with no target, or when the target is on stage and not
            // loading. Example: a target that is present but off stage leaves the guide visible.
            voiceGuideGone = noTarget ? true : onStageIdle;
        }
        // View writes follow, each under the mask of the inputs it reads, so views whose inputs
        // did not change are not touched.
        if ((dirtyFlags & 0x2009L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, earningExpString);
            this.bottomDivider.setBackground(new ColorDrawable(backgroundColor));
            this.footerText.setBackground(hintBackground);
            TextViewBindingAdapter.setDrawableStart(this.footerText, hintDrawableStart);
            TextViewBindingAdapter.setText(this.footerText, hintString);
        }
        if ((0x2011L & dirtyFlags) != 0L) {
            // With no target selected, the gift list, its header, divider, page indicator and exp
            // text all hide together.
            BindingAdapters.setGoneWhen(this.headerText, noTarget);
            BindingAdapters.setGoneWhen(this.recyclerView, noTarget);
            BindingAdapters.setGoneWhen(this.contentLayout, noTarget);
            BindingAdapters.setGoneWhen(this.topDivider, noTarget);
            BindingAdapters.setGone(this.pageIndicator, noTarget);
            // fifthTarget displays the selected target, which may be null.
            fifthTarget.setParticipantInfo(selectedTarget);
            BindingAdapters.setGoneWhen(this.headerLayout, noTarget);
        }
        if ((0x2021L & dirtyFlags) != 0L) {
            GiftListDialogFragment.setExpInfoText(this.messageText, crownInfo);
        }
        if (voiceGuideFlags != 0L) {
            BindingAdapters.setGoneWhen(this.emptyContainer, voiceGuideGone);
        }
        if ((0x2081L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, diamondsText);
        }
        // topContainer follows slot 2, middleContainer slot 3 and overlayContainer slot 4.
        if ((dirtyFlags & 0x2806L) != 0L) {
            BindingAdapters.setGoneWhen(this.topContainer, slot2Gone);
            BindingAdapters.setGoneWhen(this.middleContainer, slot3Gone);
            BindingAdapters.setGoneWhen(this.overlayContainer, slot4Gone);
        }
        if ((dirtyFlags & 0x2206L) != 0L) {
            BindingAdapters.setGoneWhen(this.indicatorContainer, hintPanelGone);
        }
        if ((dirtyFlags & 0x3013L) != 0L) {
            BindingAdapters.setGone(this.targetContainer, targetContainerGone);
        }
        if ((0x2413L & dirtyFlags) != 0L) {
            // Highlights the host entry when the host is the selected target.
            primaryTarget.setSelected(hostSelected);
        }
        // Bit 8192 comes only from invalidateAll, so this block runs on the first pass and after
        // explicit invalidation. It sets the fixed badge drawables, keeps fifthTarget selected,
        // caps input at 25 characters and attaches the inverse text listener.
        if ((0x2000L & dirtyFlags) != 0L) {
            primaryTarget.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_host_badge_dimmed));
            primaryTarget.setForeground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_host_badge));
            secondTarget.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge_dimmed));
            secondTarget.setForeground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge));
            thirdTarget.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge_dimmed));
            thirdTarget.setForeground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge));
            fourthTarget.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge_dimmed));
            fourthTarget.setForeground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_guest_badge));
            fifthTarget.setSelected(true);
            fifthTarget.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_host_badge_dimmed));
            TextViewBindingAdapter.setMaxLength(this.inputText, 25);
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mTextListenerVoiceMessageCountandroi);
        }
        if ((dirtyFlags & 0x2402L) != 0L) {
            // The host entry shows the host slot's participant, or null when the host mask left it
            // unresolved.
            primaryTarget.setParticipantInfo(hostParticipant);
        }
        if ((dirtyFlags & 0x2813L) != 0L) {
            secondTarget.setSelected(slot2Selected);
            thirdTarget.setSelected(slot3Selected);
            fourthTarget.setSelected(slot4IsTarget);
        }
        if ((0x2802L & dirtyFlags) != 0L) {
            // Each guest entry shows its slot's participant, null when the slot is empty.
            secondTarget.setParticipantInfo(slot2Participant);
            thirdTarget.setParticipantInfo(slot3Participant);
            fourthTarget.setParticipantInfo(slot4Participant);
        }
        if (hostBadgeFlags != 0L) {
            fifthTarget.setForeground(targetBadge);
        }
        if ((dirtyFlags & 0x241bL) != 0L) {
            // Footer and message input switch places: the footer hides for a voice gift to the
            // host, and the input shows only then.
            BindingAdapters.setGoneWhen(this.footerText, voiceGift);
            BindingAdapters.setGoneWhen(this.inputText, messageInputGone);
        }
        if ((dirtyFlags & 0x2119L) != 0L) {
            this.actionButton.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x2041L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.inputText, messageDrawableStart);
            // Text written back by the inverse listener returns here on the next pass.
            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // which avoids an endless edit loop.
            TextViewBindingAdapter.setText(this.inputText, message);
        }
        // The included bindings execute last, so they pick up the values set on them earlier in
        // this same pass.
        ViewDataBinding.executeBindingsOn(primaryTarget);
        ViewDataBinding.executeBindingsOn(secondTarget);
        ViewDataBinding.executeBindingsOn(thirdTarget);
        ViewDataBinding.executeBindingsOn(fourthTarget);
        ViewDataBinding.executeBindingsOn(fifthTarget);
    }

}
