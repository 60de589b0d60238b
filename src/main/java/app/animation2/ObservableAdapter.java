/*
 * A RecyclerView adapter that is also a data-binding Observable. Its callbacks live in a
 * PropertyChangeRegistry guarded by lock, and notifyChangedAt fires them with a property id.
 * notifyRangeChanged turns an old and a new item count for a range into the matching RecyclerView
 * change, insert and remove notifications.
 */
package app.animation2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ObservableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements androidx.databinding.Observable {
    public transient androidx.databinding.PropertyChangeRegistry observers;
    /**
     * One monitor for every registry access, so callbacks can be added, removed and fired from
     * different threads. Callbacks run while it is held.
     */
    public Object lock = new Object();

    /**
     * Bit 4 of defaultsMask resets start to 0. Example: start 2, size 3, count 5 calls notifyItemRangeChanged(2, 3)
     * and then notifyItemRangeInserted(5, 2).
     */
    public static void notifyRangeChanged(ObservableAdapter o, int count, int size, int start, Object extra, int defaultsMask, Object marker) {

        if ((defaultsMask & 4) != 0) {
            start = 0;
        }
        int extraDefault = defaultsMask & 8;

        // A size of zero skips the range logic and refreshes the whole list, whatever count is.
        if (size == 0) {
            o.notifyDataSetChanged();
        } else if (count > size) {
            o.notifyItemRangeChanged(start, size, (Object) null);
            o.notifyItemRangeInserted(start + size, count - size);
        } else if (count < size) {
            // Example: start 0, size 5, count 3 calls notifyItemRangeChanged(0, 3) and then
            // notifyItemRangeRemoved(3, 2).
            o.notifyItemRangeChanged(start, count, (Object) null);
            o.notifyItemRangeRemoved(start + count, size - count);
        } else {
            // Equal counts need only a change notification for the range.
            o.notifyItemRangeChanged(start, count, (Object) null);
        }

    }

    @Override
    public void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback onListChangedCallback) {
        synchronized (this.lock) {
            androidx.databinding.PropertyChangeRegistry registry = this.observers;
            // The registry is created lazily under the lock, so removal and notifyChangedAt do nothing
            // until a callback registers.
            if (registry == null) {
                registry = new androidx.databinding.PropertyChangeRegistry();
                this.observers = registry;
            }

            registry.add(onListChangedCallback);
        }

    }

    @Override
    public void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback onListChangedCallback) {
        synchronized (this.lock) {
            androidx.databinding.CallbackRegistry registry = this.observers;
            if (registry != null) {
                registry.remove(onListChangedCallback);
            }
        }

    }

    public void notifyChangedAt(final int idx) {
        synchronized (this.lock) {
            androidx.databinding.CallbackRegistry registry = this.observers;
            if (registry != null) {
                // Each callback receives idx as the changed property id.
                registry.notifyCallbacks(this, idx, null);
            }
        }

    }
}
