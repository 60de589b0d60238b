package app.shared.base.reactive.android.lifecycle;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Kept in a fragment's ViewModelStore: it survives configuration changes and is cleared only when
 * the fragment goes away for good, which ends the fragment's "alive" stream.
 */
public class LifecycleViewModel extends ViewModel {
    private final BehaviorSubject<Boolean> aliveSubject = BehaviorSubject.createDefault(Boolean.TRUE);

    // true while the store holds this model, then false once it is cleared
    public Observable<Boolean> observeAlive() {
        return this.aliveSubject;
    }

    @Override
    protected void onCleared() {
        this.aliveSubject.onNext(Boolean.FALSE);
        this.aliveSubject.onComplete();
    }
}
