package app.live.room;

import com.obbetra.bora.ui.live.LiveOptionDialogFragment;

import java.util.List;

import q3.a.d0.f;

/**
 * Each emitted list triggers refreshOptions. The list contents are not passed along.
 */
public final class OptionListRefresher<T> implements f {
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
