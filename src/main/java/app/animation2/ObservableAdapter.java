package app.animation2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ObservableAdapter<VH extends RecyclerView.a0> extends RecyclerView.e<VH> implements l3.m.k {
    public transient l3.m.q observers;
    public Object lock = new Object();

    /**
     * Bit 4 of defaultsMask resets start to 0. Example: start 2, size 3, count 5 calls d(2, 3) and
     * then f(5, 2).
     */
    public static void notifyRangeChanged(ObservableAdapter o, int count, int size, int start, Object extra, int defaultsMask, Object marker) {

        if ((defaultsMask & 4) != 0) {
            start = 0;
        }
        int extraDefault = defaultsMask & 8;

        w3.a.a.a_2 tree = w3.a.a.c;
        // A size of 0 takes this branch whatever count is.
        if (size == 0) {
            o.mObservable.b();
        } else if (count > size) {
            o.mObservable.d(start, size, (Object) null);
            o.mObservable.f(start + size, count - size);
        } else if (count < size) {
            // Example: start 0, size 5, count 3 calls d(0, 3) and then e(3, 2).
            o.mObservable.d(start, count, (Object) null);
            o.mObservable.e(start + count, size - count);
        } else {
            o.mObservable.d(start, count, (Object) null);
        }

    }

    @Override
    public void b(l3.m.k.a onListChangedCallback) {
        synchronized (this.lock) {
            l3.m.q registry = this.observers;
            // The registry is created lazily under the lock, so d and notifyChangedAt do nothing
            // until a callback registers.
            if (registry == null) {
                registry = new l3.m.q();
                this.observers = registry;
            }

            registry.b(onListChangedCallback);
        }

    }

    @Override
    public void d(l3.m.k.a onListChangedCallback) {
        synchronized (this.lock) {
            l3.m.c registry = this.observers;
            if (registry != null) {
                registry.h(onListChangedCallback);
            }
        }

    }

    public void notifyChangedAt(final int idx) {
        synchronized (this.lock) {
            l3.m.c registry = this.observers;
            if (registry != null) {
                // Passes this adapter and idx with a null payload.
                registry.e(this, idx, null);
            }
        }

    }
}
