/*
 * Click listener on the team main screen that opens the guide page in a popup web-view dialog,
 * hosted in the fragment's child fragment manager under the tag WVDF.
 */
package app.team.rx;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

import app.login.GuideModel;
import shared.helper.android.data.format.common.util.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupLinkClickListener implements View.OnClickListener {
    public final TeamMainFragment fragment;

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and the click then does
        // nothing.
        if (activity != null) {
            // The dialog is built and shown inside runWithActivity's callback; the receiver
            // activity is not used, only the fragment's child manager.
            FormatUtils.runWithActivity(activity, new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity receiver) {
                    BaseDialogFragment dialog = PopupWebPageDialogFragment.Factory.createFromInfo(GuideModel.GUIDE);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Using the child fragment manager ties the dialog to this fragment rather
                    // than to the activity.
                    dialog.show(childFragmentManager, "WVDF");
                    return Unit.INSTANCE;
                }
            });
        }

    }

    public PopupLinkClickListener(TeamMainFragment fragment) {
        this.fragment = fragment;
    }
}
