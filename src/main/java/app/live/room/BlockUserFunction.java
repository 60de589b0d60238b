/*
 * Blocks the profile's user while a progress dialog is shown, by racing two Maybes.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.service.BlockApi;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.api.ApiClient;
import app.dialog.Dialogs;
import io.reactivex.functions.Function;

public final class BlockUserFunction<T, R> implements Function<Boolean, Object> {
    public final FragmentActivity activity;
    public final ProfilePopupDialogFragment fragment;

    public BlockUserFunction(ProfilePopupDialogFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Object apply(Boolean it) {
        // ambArray lets whichever source signals first decide the result and disposes the other. A
        // completed block call becomes the incoming Boolean, while the progress source contributes
        // its first element, if it has one.
        return io.reactivex.Maybe.ambArray(Dialogs.showProgressDefault(this.activity, null, false, 2).firstElement(), ApiClient.INSTANCE.createApi(BlockApi.class).blockUser(this.fragment.profileUserId).toSingleDefault(it).toMaybe());
    }
}
