/*
 * Consumer that ignores the emitted option list and asks the option dialog to refresh its options,
 * so each emission triggers one refresh whatever its content.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class OptionListRefresher<T> implements Consumer<Object> {
    public final LiveOptionDialogFragment fragment;

    public OptionListRefresher(LiveOptionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        List options = (List) o;
        this.fragment.refreshOptions();
    }
}
