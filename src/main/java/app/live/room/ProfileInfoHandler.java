/*
 * Fills the profile popup with loaded user info by passing each received UserInfo to the
 * fragment's static bindUserInfo, using the fragment captured at construction.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class ProfileInfoHandler<T> implements Consumer<UserInfo> {
    public final ProfilePopupDialogFragment fragment;

    public ProfileInfoHandler(ProfilePopupDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(UserInfo it) {
        ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
        ProfilePopupDialogFragment.bindUserInfo(profilePopupDialogFragment, it);
    }
}
