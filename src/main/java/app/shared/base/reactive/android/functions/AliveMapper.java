package app.shared.base.reactive.android.functions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.shared.base.reactive.android.lifecycle.LifecycleViewModel;

import io.reactivex.functions.Function;

/**
 * Maps a lifecycle signal of the fragment to its LifecycleViewModel; used once the fragment is
 * attached, when its ViewModelStore can be reached.
 */
public final class AliveMapper implements Function<Object, LifecycleViewModel> {
    private final Fragment fragment;

    public AliveMapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public LifecycleViewModel apply(Object signal) {
        return new ViewModelProvider(this.fragment).get(LifecycleViewModel.class);
    }
}
