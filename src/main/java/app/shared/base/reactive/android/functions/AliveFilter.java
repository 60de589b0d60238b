package app.shared.base.reactive.android.functions;

import app.shared.base.reactive.android.lifecycle.LifecycleViewModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Turns a LifecycleViewModel into the part of its alive stream that follows the leading true: the
 * false sent when the model is cleared.
 */
public final class AliveFilter implements Function<LifecycleViewModel, ObservableSource<Boolean>> {
    public static final AliveFilter INSTANCE = new AliveFilter();

    @Override
    public ObservableSource<Boolean> apply(LifecycleViewModel viewModel) {
        return viewModel.observeAlive().filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean alive) {
                return !alive;
            }
        });
    }
}
