package app.ui.lifecycle;

import android.os.Bundle;

import app.ui.lifecycle.model.LifecycleEvent;
import app.ui.lifecycle.model.LifecycleViewModel;

import j2.a.k;
import j2.f;
import j2.y.d.i;
import j2.y.d.j_2;
import j2.y.d.r;
import j2.y.d.w;

import l3.b.k.h;

import q3.a.p;

/**
 * Publishes lifecycle state as a bitmask that starts at 0, so observers can react to or wait for
 * each event.
 */
public abstract class LifecycleActivity extends h {

    public final q3.a.l0.a<Integer> lifecycleSubject;
    public final f destroySignal$delegate;
    public static final k[] PROPERTIES = new k[]{(k) w.e(new r(w.a(LifecycleActivity.class), "destroySignal", "getDestroySignal()Lio/reactivex/Observable;"))};

    /**
     * DESTROY reuses one lazily built signal shared by all callers. Other events build a new
     * signal on every call.
     */
    public p<?> lifecycleFor(LifecycleEvent event) {
        p signal;
        if (event == LifecycleEvent.DESTROY) {
            f delegate = this.destroySignal$delegate;
            k property = PROPERTIES[0];
            signal = (p) delegate.getValue();
        } else {
            signal = this.observeEvent(event);
        }

        return signal;
    }

    /**
     * Picks the first state that includes the event and then ends. A state already reached can
     * match right away, since the subject starts with a value.
     */
    public final p<?> observeEvent(LifecycleEvent event) {
        p signal = this.lifecycleSubject.C(new q3.a.d0.k() {
            @Override
            public boolean test(Object o) {
                Integer it = (Integer) o;
                if (it != null) {
                    return event.isIncludedIn(it);
                } else {
                    i.j("it");
                    throw null;
                }
            }
        }).g0(1L);
        i.b(signal, "lifecycleSubject.filter …nBeInferred(it) }.take(1)");
        return signal;
    }

    // Emits whether the current state contains the event's flag.
    public p<Boolean> observeEventState(LifecycleEvent event) {
        p signal = this.lifecycleSubject.O(new q3.a.d0.j_2() {
            @Override
            public Object apply(Object o) {
                Integer it = (Integer) o;
                if (it != null) {
                    int state = it;
                    int flag = event.flag;

                    // Every bit of the flag must be set. For example, state 6 and flag 2 give
                    // true, state 4 and flag 2 give false, and flag 0 is always true.
                    return (state & flag) == flag;
                } else {
                    i.j("it");
                    throw null;
                }
            }
        }).u();
        i.b(signal, "lifecycleSubject.map { l… }.distinctUntilChanged()");
        return signal;
    }

    public final void dispatchEvent(LifecycleEvent event) {
        // The constructor seeds the subject with 0, so a current state is expected here.
        Object currentState = j.h.a.d.f.n.t.b.B0(this.lifecycleSubject);
        i.b(currentState, "lifecycleSubject.initializedValue");
        // The new state is derived from the old one in a read-then-write. Dispatches must stay on
        // one thread, or an update can be lost.
        int newState = event.applyTo(((Number) currentState).intValue());
        this.lifecycleSubject.f(Integer.valueOf(newState));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleViewModel viewModel = k3.a.a.b.a.X(this).a(LifecycleViewModel.class);
        this.dispatchEvent(LifecycleEvent.CREATE);
    }

    public void onStart() {
        super.onStart();
        // Events follow super so observers run once the platform step has finished.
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

        // DESTROY goes out before super.onDestroy, while the activity is still intact for
        // observers.
        this.dispatchEvent(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    public LifecycleActivity() {
        q3.a.l0.a subject = q3.a.l0.a.r0(0);
        i.b(subject, "BehaviorSubject.createDefault(0)");
        this.lifecycleSubject = subject;

        // Lazily builds the signal that fires once the activity is destroyed.
        final class DestroySignalInitializer extends j_2 implements j2.y.c.a<p<?>> {
            DestroySignalInitializer() {
                super(0);
            }

            @Override
            public p<?> invoke() {
                return observeEvent(LifecycleEvent.DESTROY);
            }
        }
        this.destroySignal$delegate = q3.a.h0.a.F2(new DestroySignalInitializer());
    }

}
