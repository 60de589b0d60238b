package app.live.room;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Whether a lifecycle owner (the app process) is in the foreground, now and on every change. */
public final class ProcessForegroundObservable {

    private ProcessForegroundObservable() {
    }

    /**
     * True while the owner is at least STARTED. The observer is added and removed on the main
     * thread, as the lifecycle requires.
     */
    public static Observable<Boolean> observeForeground(LifecycleOwner owner) {
        return Observable.<Boolean>create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            LifecycleEventObserver observer = (source, event) ->
                    emitter.onNext(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
            emitter.onNext(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            lifecycle.addObserver(observer);
        }).subscribeOn(AndroidSchedulers.mainThread()).distinctUntilChanged();
    }
}
