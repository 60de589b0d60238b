/*
 * Error handler for a profile request made from the profile popup. It passes the throwable,
 * together with the user info fixed at construction, to the fragment's showError.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ProfileFetchErrorConsumer<T> implements Consumer<Throwable> {
    public final ProfilePopupDialogFragment fragment;
    /**
     * Set once in the constructor and passed to every showError call.
     */
    public final UserInfo userInfo;

    public ProfileFetchErrorConsumer(ProfilePopupDialogFragment profilePopupDialogFragment, UserInfo userInfo) {
        this.fragment = profilePopupDialogFragment;
        this.userInfo = userInfo;
    }

    @Override
    public final void accept(Throwable th) {
        Timber.Tree tree = Timber.asTree();
        Intrinsics.checkExpressionValueIsNotNull(th, "throwable");
        ProfilePopupDialogFragment.showError(this.fragment, th, this.userInfo);
    }
}
