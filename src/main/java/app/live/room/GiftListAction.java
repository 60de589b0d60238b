/*
 * Kotlin no-argument lambda run from a profile popup. It rebuilds a LiveRoomParticipantInfo from
 * the popup's bound user and opens the gift list dialog for that participant. It then dismisses
 * the popup and any dialog tagged viewerlist in the same parent fragment manager.
 */
package app.live.room;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class GiftListAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ProfileLoginClickAction action;

    public GiftListAction(ProfileLoginClickAction profileLoginClickAction) {
        super(0);
        this.action = profileLoginClickAction;
    }

    @Override
    public final kotlin.Unit invoke() {
        UserInfo userInfo = ProfilePopupDialogFragment.getBinding(this.action.fragment).userInfo;
        LiveRoomParticipantInfo liveRoomParticipantInfo;
        // With no bound user, the gift list opens with a null participant. With a user present, a
        // missing participantId throws through the Kotlin not-null check.
        if (userInfo != null) {
            String participantId = this.action.fragment.participantId;
            if (participantId == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participatedId");
                throw null;
            }
            // Fields that UserInfo does not hold get fixed values: 0 for the third argument, false
            // for both flags, and null for the last two.
            liveRoomParticipantInfo = new LiveRoomParticipantInfo(participantId, userInfo.getDisplayName(), 0, userInfo.getProfileImageUrl(), userInfo.getProfileThumbnailUrl(), userInfo.getCountry(), userInfo.getHakunaId(), userInfo.getGender(), userInfo.getReceivedStars(), false, userInfo.getUserLevel(), userInfo.getDecoration(), false, userInfo.getUserId(), userInfo.getStarRanking(), userInfo.getDiamondRanking(), null, null);
        } else {
            liveRoomParticipantInfo = null;
        }
        BaseDialogFragment giftList = GiftListDialogFragment.Companion.newInstance(null, liveRoomParticipantInfo, true);
        // The dialog is shown on the parent manager, not the popup's own child manager, so it
        // outlives the popup's dismissal below.
        FragmentManager parentFragmentManager = this.action.fragment.getParentFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        giftList.show(parentFragmentManager, "giftList");
        this.action.fragment.dismiss();
        Fragment viewerList = this.action.fragment.getParentFragmentManager().findFragmentByTag("viewerlist");
        // The lookup is ignored when nothing is found or the tagged fragment is not a
        // DialogFragment.
        if (!(viewerList instanceof DialogFragment)) {
            viewerList = null;
        }
        DialogFragment dialogFragment = (DialogFragment) viewerList;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
