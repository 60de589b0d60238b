/*
 * Mapper, shared through INSTANCE, that turns each Boolean into an error. Any non-null value
 * throws the boost dialog's BoostException, and null fails the Kotlin null check, so no
 * UserLiveBoostInfo is ever returned.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveBoostDialogFragment;


public final class BoostResultThrower<T, R> implements io.reactivex.functions.Function<Object, com.galtedor.bora.api.client.model.UserLiveBoostInfo> {
    public static final BoostResultThrower INSTANCE = new BoostResultThrower<>();

    @Override
    public com.galtedor.bora.api.client.model.UserLiveBoostInfo apply(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            throw new LiveBoostDialogFragment.BoostException();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
