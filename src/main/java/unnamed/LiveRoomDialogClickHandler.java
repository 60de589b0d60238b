/*
 * Click callback on the live-room fragment that opens one of its child dialogs. Kind 0 opens the
 * play center and kind 2 the guest settings, each given the current room id in its bundle under
 * "roomId". Kind 1 opens the live options with the user's camera state and host flag, and only
 * when the user's own publisher slot is found. Every dialog is shown on the fragment's child
 * fragment manager under a fixed tag. A null view fails the Kotlin null check.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveRoomDialogClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
  public final int kind;
  public final Object fragment;

  public LiveRoomDialogClickHandler(int kind, Object fragment) {
    super(1);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(View view) {
    Unit result;
    switch (this.kind) {
      case 0:
        if (view != null) {
          PlayCenterDialogFragment.Companion companion = PlayCenterDialogFragment
              .Companion;
          long roomId = ((LiveRoomFragment) this.fragment).enterInfo.roomInfo.getRoomId();
          // A null companion throws NullPointerException before any dialog is built.
          if (companion == null) {
            throw null;
          }

          PlayCenterDialogFragment playCenterDialogFragment = new PlayCenterDialogFragment();
          Bundle bundle = new Bundle();
          bundle.putLong("roomId", roomId);
          // Arguments are set before show, since fragment arguments are meant to be in place
          // before the fragment is attached.
          playCenterDialogFragment.setArguments(bundle);
          FragmentManager childFragmentManager = ((LiveRoomFragment) this.fragment).getChildFragmentManager();
          playCenterDialogFragment.show(childFragmentManager, "playCenter");
          result = Unit.INSTANCE;
          return result;
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      case 1:
        if (view != null) {
          // Looks up the slot whose participant id equals the user's own id. When the user holds
          // no slot, the method returns Unit without opening a dialog.
          LiveRoomPublisherSlotInfo userSlot = ((LiveRoomFragment) this.fragment).getMessageList().findSlotByParticipantId(((LiveRoomFragment) this.fragment).enterInfo.myId);
          if (userSlot != null) {
            LiveOptionDialogFragment.Companion companion2 = LiveOptionDialogFragment.Companion;
            // The camera flag comes from the slot and the host flag from isHost on the fragment;
            // they are stored under extra_live_camera_on and extra_live_is_host.
            boolean isCameraOn = userSlot.getCameraOn();
            boolean hasEnterFlag = ((LiveRoomFragment) this.fragment).isHost();
            if (companion2 == null) {
              throw null;
            }

            LiveOptionDialogFragment liveOptionDialogFragment = new LiveOptionDialogFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("extra_live_camera_on", isCameraOn);
            bundle2.putBoolean("extra_live_is_host", hasEnterFlag);
            liveOptionDialogFragment.setArguments(bundle2);
            FragmentManager childFragmentManager3 = ((LiveRoomFragment) this.fragment).getChildFragmentManager();
            liveOptionDialogFragment.show(childFragmentManager3, "LiveOptionDialogFragment");
          }

          return Unit.INSTANCE;
        }

        // Reached only when the view is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
      case 2:
        if (view != null) {
          LiveGuestSettingDialogFragment.Companion guestSettingCompanion = LiveGuestSettingDialogFragment.Companion;
          // Same flow as kind 0: the room id goes into the bundle, then the dialog is shown under
          // the tag LiveGuestSettingDialogFragment.
          long roomId2 = ((LiveRoomFragment) this.fragment).enterInfo.roomInfo.getRoomId();
          if (guestSettingCompanion == null) {
            throw null;
          }

          LiveGuestSettingDialogFragment liveGuestSettingDialogFragment = new LiveGuestSettingDialogFragment();
          Bundle bundle3 = new Bundle();
          bundle3.putLong("roomId", roomId2);
          liveGuestSettingDialogFragment.setArguments(bundle3);
          FragmentManager childFragmentManager5 = ((LiveRoomFragment) this.fragment).getChildFragmentManager();
          liveGuestSettingDialogFragment.show(childFragmentManager5, "LiveGuestSettingDialogFragment");
          result = Unit.INSTANCE;
          return result;
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      default:
        // Kinds other than 0, 1 and 2 throw NullPointerException.
        throw null;
    }
  }
}
