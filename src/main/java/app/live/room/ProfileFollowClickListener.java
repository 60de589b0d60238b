/*
 * Click handler for the profile popup's follow action. It hands the click to
 * LoginManager.runIfLoggedIn with a Follow login parameter for the profile id and a callback that
 * calls followProfile on the fragment.
 */
package app.live.room;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.login.LoginOpenParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFollowClickListener implements View.OnClickListener {
    public final ProfilePopupDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // Without an activity there is no fragment manager to pass to LoginManager, so the click
        // is ignored.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Runs once the user is logged in
                final class OnLoggedIn extends Lambda<Unit> implements Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        ProfilePopupDialogFragment.followProfile(fragment);
                        return Unit.INSTANCE;
                    }

                    OnLoggedIn() {
                        super(0);
                    }
                }
                // The local class captures the outer fragment field, so the follow targets the
                // fragment this listener was built with.
                LoginManager.INSTANCE.runIfLoggedIn(supportFragmentManager, new LoginOpenParam.Follow(this.fragment.profileHakunaId), new OnLoggedIn());
            }
        }
    }

    public ProfileFollowClickListener(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }
}
