/*
 * Shows a profile popup for each user delivered to it. accept builds a ProfilePopupDialogFragment
 * from the UserInfo and shows it through the captured team application list fragment's child
 * fragment manager, under the tag "profilepopupdialog".
 */
package app.team.rx;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantProfileShower<T> implements Consumer<UserInfo> {
    public final TeamApplicationListFragment fragment;

    public ApplicantProfileShower(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override
    public void accept(UserInfo userInfo) {
        ProfilePopupDialogFragment.Companion companion = ProfilePopupDialogFragment.Companion;
        Intrinsics.checkNotNullExpressionValue(userInfo, "it");
        BaseDialogFragment createWithPath$default = ProfilePopupDialogFragment.create(userInfo);
        // The child manager ties the dialog to this fragment rather than to the activity, and it
        // is fetched at each call, so the fragment must be attached when a user arrives.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        createWithPath$default.show(childFragmentManager, "profilepopupdialog");
    }
}
