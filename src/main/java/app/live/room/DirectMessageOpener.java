package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import io.reactivex.functions.Consumer;

/**
 * Opens the direct-message web view for the stored user, using the received id and starting from
 * the profile popup fragment.
 */
public final class DirectMessageOpener<T> implements Consumer<String> {
    public final ProfilePopupDialogFragment fragment;
    public final Context pactContext;
    public final UserInfo pactUserInfo;

    @Override
    public void accept(String str) {
        String str2 = str;
        ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
        DirectMessageWebViewActivity.Companion companion = DirectMessageWebViewActivity.Companion;
        Context context = this.pactContext;
        String displayName = this.pactUserInfo.getDisplayName();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        profilePopupDialogFragment.startActivity(companion.createRoomIntent(context, displayName, str2).addFlags(335544320));
    }

    public DirectMessageOpener(ProfilePopupDialogFragment profilePopupDialogFragment, Context context, UserInfo userInfo) {
        this.fragment = profilePopupDialogFragment;
        this.pactContext = context;
        this.pactUserInfo = userInfo;
    }
}
