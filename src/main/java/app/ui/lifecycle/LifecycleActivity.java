/*
 * Records the activity lifecycle as an integer state in a BehaviorSubject and exposes Rx streams
 * over it. Each Android callback calls dispatchEvent, which reads the current state, lets the
 * event compute the next one and pushes it. observeEvent, observeEventState and lifecycleFor all
 * read that same subject, and because it starts at 0 and replays its latest value, a new
 * subscriber sees the current state at once. The destroy stream is built once on demand and shared
 * by later lifecycleFor(DESTROY) calls.
 */
package app.ui.lifecycle;

import android.os.Bundle;

import app.ui.lifecycle.model.LifecycleEvent;
import app.ui.lifecycle.model.LifecycleViewModel;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import shared.helper.android.data.format.common.util.FormatUtils;

public abstract class LifecycleActivity extends AppCompatActivity {

    /**
     * Holds the current state and replays it to each new subscriber; within this class, only
     * dispatchEvent pushes new values.
     */
    public final BehaviorSubject<Integer> lifecycleSubject;
    public final Lazy destroySignal$delegate;
    public static final KProperty[] PROPERTIES = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LifecycleActivity.class), "destroySignal", "getDestroySignal()Lio/reactivex/Observable;"))};

    /**
     * DESTROY returns the cached lazy stream, while every other event gets a fresh observeEvent
     * stream on each call.
     */
    public Observable<?> lifecycleFor(LifecycleEvent event) {
        Observable signal;
        if (event == LifecycleEvent.DESTROY) {
            Lazy delegate = this.destroySignal$delegate;
            KProperty property = PROPERTIES[0];
            signal = (Observable) delegate.getValue();
        } else {
            signal = this.observeEvent(event);
        }

        return signal;
    }

    public final Observable<?> observeEvent(LifecycleEvent event) {
        // Emits the first state for which the event reports itself included, then completes
        // because of take(1), so each subscriber gets at most one signal.
        Observable signal = this.lifecycleSubject.filter(new Predicate() {
            @Override
            public boolean test(Object o) {
                Integer it = (Integer) o;
                Intrinsics.checkNotNullParameter(it, "it");
                return event.isIncludedIn(it);
            }
        }).take(1L);
        Intrinsics.checkNotNullExpressionValue(signal, "lifecycleSubject.filter …nBeInferred(it) }.take(1)");
        return signal;
    }

    // Emits whether the current state contains the event's flag.
    public Observable<Boolean> observeEventState(LifecycleEvent event) {
        // With state 6 and flag 2, 6 & 2 is 2, so the result is true; distinctUntilChanged then
        // drops repeats, so subscribers see only changes.
        Observable signal = this.lifecycleSubject.map(new Function() {
            @Override
            public Object apply(Object o) {
                Integer it = (Integer) o;
                Intrinsics.checkNotNullParameter(it, "it");
                int state = it;
                int flag = event.flag;

                return (state & flag) == flag;
            }
        }).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(signal, "lifecycleSubject.map { l… }.distinctUntilChanged()");
        return signal;
    }

    public final void dispatchEvent(LifecycleEvent event) {
        // The subject is created with a default, so a current value exists from construction; the
        // null check guards that read.
        Object currentState = FormatUtils.initializedValue(this.lifecycleSubject);
        Intrinsics.checkNotNullExpressionValue(currentState, "lifecycleSubject.initializedValue");
        // The event derives the next state from the current one, and onNext makes it the value
        // every subscriber sees next.
        int newState = event.applyTo(((Number) currentState).intValue());
        this.lifecycleSubject.onNext(Integer.valueOf(newState));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleViewModel viewModel = new ViewModelProvider(this).get(LifecycleViewModel.class);
        this.dispatchEvent(LifecycleEvent.CREATE);
    }

    public void onStart() {
        super.onStart();
        this.dispatchEvent(LifecycleEvent.START);
    }

    public void onResume() {
        super.onResume();
        this.dispatchEvent(LifecycleEvent.RESUME);
    }

    public void onPause() {
        super.onPause();
        this.dispatchEvent(LifecycleEvent.PAUSE);
    }

    public void onStop() {
        super.onStop();
        this.dispatchEvent(LifecycleEvent.STOP);
    }

    public void onDestroy() {

        // Dispatched before super.onDestroy, unlike the other callbacks, so destroy subscribers
        // run before the superclass's onDestroy does.
        this.dispatchEvent(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    public LifecycleActivity() {
        // Starting at 0 gives late subscribers an initial state and lets dispatchEvent read a
        // value before any event has arrived.
        BehaviorSubject subject = BehaviorSubject.createDefault(0);
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.createDefault(0)");
        this.lifecycleSubject = subject;

        // Lazily builds the signal that fires once the activity is destroyed.
        final class DestroySignalInitializer extends Lambda<Observable<?>> implements Function0<Observable<?>> {
            DestroySignalInitializer() {
                super(0);
            }

            @Override
            public Observable<?> invoke() {
                return observeEvent(LifecycleEvent.DESTROY);
            }
        }
        // lazy defers building the destroy stream until lifecycleFor(DESTROY) first asks for it,
        // then returns that same instance afterwards.
        this.destroySignal$delegate = LazyKt.lazy(new DestroySignalInitializer());
    }

}
