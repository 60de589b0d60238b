/*
 * Maps a selected popup entry, wrapped in an IndexedValue, to that MenuItem's onClick value.
 */
package app.live.room;

import app.dialog.IndexedValue;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class ProfileSelectionMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ProfileSelectionMapper INSTANCE = new ProfileSelectionMapper<>();

    @Override
    public Object apply(Object obj) {
        IndexedValue indexedValue = (IndexedValue) obj;
        if (indexedValue != null) {
            return ((ProfilePopupDialogFragment.MenuItem) indexedValue.value).onClick;
        }
        // A null selection fails the Kotlin parameter check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexedValue, "selection");
        throw null;
    }
}
