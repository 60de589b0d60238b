package app.live.room;

import com.obbetra.bora.ui.live.LiveBoostDialogFragment;

import j2.y.d.i;

/**
 * Every non-null value, true or false, becomes a thrown BoostException. Nothing is ever returned.
 */
public final class BoostResultThrower<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BoostResultThrower INSTANCE = new BoostResultThrower<>();

    @Override
    public Object apply(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            throw new LiveBoostDialogFragment.BoostException();
        }
        i.j("it");
        throw null;
    }
}
