/*
 * Consumer that ignores the value it receives and applies the guest settings chosen in the dialog.
 * It logs analytics for whatever changed, stores the slot layout and guest mode in the fragment's
 * SharedPreferences, shows a confirmation toast and dismisses the dialog. The flags, room id,
 * layout and context come from construction; the dialog fragment is reached through saveAction.
 */
package app.live.room;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.GuestSlotCount;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.ui.slot.SlotLayout;

import io.reactivex.functions.Consumer;

public final class GuestSettingSaver<T> implements Consumer<Object> {
  public GuestSettingSaver(GuestSettingsSaveAction saveAction, boolean guestModeChanged, long roomId, boolean slotCountChanged, SlotLayout slotLayout, Context context) {
    this.saveAction = saveAction;
    this.guestModeChanged = guestModeChanged;
    this.roomId = roomId;
    this.slotCountChanged = slotCountChanged;
    this.slotLayout = slotLayout;
    this.context = context;
  }

  @Override
  public final void accept(Object obj) {
    // Mode analytics fire only when the guest mode changed. The binding's current modeEnabled
    // selects LIVE_HOST_GUEST_OPENMODE when true and LIVE_HOST_GUEST_INVITEMODE when false.
    if (this.guestModeChanged) {
      EventLogger eventLogger = EventLogger.INSTANCE;
      boolean guestOpenMode = LiveGuestSettingDialogFragment.bindingOf(this.saveAction.getFragment()).modeEnabled;
      AnalyticsEvent analyticsEvent;
      if (guestOpenMode) {
        analyticsEvent = AnalyticsEvent.LIVE_HOST_GUEST_OPENMODE;
      } else {
        if (guestOpenMode) {
          throw new kotlin.NoWhenBranchMatchedException();
        }
        analyticsEvent = AnalyticsEvent.LIVE_HOST_GUEST_INVITEMODE;
      }
      eventLogger.logEventWithParams(analyticsEvent, new RoomId(this.roomId));
    }
    // A slot change logs the guest count of the new slotLayout together with the room id.
    if (this.slotCountChanged) {
      EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_HOST_GUEST_SLOT_CHANGE, new GuestSlotCount(this.slotLayout.getGuestCount()), new RoomId(this.roomId));
    }
    // If the fragment's preferences were never set, an uninitialized-property exception is thrown
    // here. Nothing is saved and the dialog is not dismissed, but the analytics above have already
    // been logged.
    SharedPreferences sharedPreferences = this.saveAction.getFragment().preferences;
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
      // The layout is stored under its enum constant name, so renaming a constant changes the
      // stored string.
      editor.putString("start_live_slot_layout", this.slotLayout.name());
      editor.putBoolean("start_live_room_guest_mode", LiveGuestSettingDialogFragment.bindingOf(this.saveAction.getFragment()).modeEnabled);
      // apply writes to disk asynchronously, so the toast and dismiss do not wait for the write.
      editor.apply();
      shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.guest_setting_change);
      this.saveAction.getFragment().dismiss();
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferences");
      throw null;
    }
  }

  public final GuestSettingsSaveAction saveAction;
  public final boolean guestModeChanged;
  public final long roomId;
  public final boolean slotCountChanged;
  public final SlotLayout slotLayout;
  public final Context context;
}
