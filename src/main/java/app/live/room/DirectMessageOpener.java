/*
 * Consumer that takes a string and starts the direct-message web view activity. The intent comes
 * from the activity companion's createRoomIntent, given the stored context, the stored user's
 * display name and that string. The fragment only launches the intent.
 */
package app.live.room;

import android.content.Context;
import android.content.Intent;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import io.reactivex.functions.Consumer;

public final class DirectMessageOpener<T> implements Consumer<String> {
    public final ProfilePopupDialogFragment fragment;
    public final Context context;
    public final UserInfo userInfo;

    @Override
    public void accept(String str) {
        String str2 = str;
        ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
        DirectMessageWebViewActivity.Companion companion = DirectMessageWebViewActivity.Companion;
        String displayName = this.userInfo.getDisplayName();
        // With CLEAR_TOP, if the activity already runs in the task, the activities above it are
        // closed and this intent goes to it, rather than stacking a second copy.
        profilePopupDialogFragment.startActivity(companion.createRoomIntent(context, displayName, str2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public DirectMessageOpener(ProfilePopupDialogFragment profilePopupDialogFragment, Context context, UserInfo userInfo) {
        this.fragment = profilePopupDialogFragment;
        this.context = context;
        this.userInfo = userInfo;
    }
}
