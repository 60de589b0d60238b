/*
 * Gives a CompletableViewModel the androidx data-binding Observable contract. Callbacks are kept
 * in a PropertyChangeRegistry that is created on the first add. notifyChanged fires them for a
 * property index, and the delegate classes in this package call it when their values change.
 */
package app.rx.delegate;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import app.face.viewmodel.CompletableViewModel;

public abstract class ObservableHost extends CompletableViewModel implements Observable {
    public final Object lock = new Object();

    /**
     * Null until the first callback is added. Being transient keeps it out of Java serialization.
     */
    public transient PropertyChangeRegistry observers;

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        PropertyChangeRegistry currentObservers;
        // The lock guards only the read of the registry field; removal and notification run
        // outside it.
        synchronized (lock) {
            currentObservers = observers;
        }
        if (currentObservers != null) {
            currentObservers.remove(listener);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        PropertyChangeRegistry currentObservers;
        synchronized (lock) {
            currentObservers = observers;
            if (currentObservers == null) {
                currentObservers = new PropertyChangeRegistry();
                observers = currentObservers;
            }
        }
        currentObservers.add(listener);
    }

    public final void notifyChanged(int index) {
        PropertyChangeRegistry currentObservers;
        synchronized (lock) {
            currentObservers = observers;
        }
        if (currentObservers != null) {
            // The index is passed as the field id, with no extra argument.
            currentObservers.notifyCallbacks(this, index, null);
        }
    }

    /** androidx BaseObservable's name for {@link #notifyChanged(int)}. */
    public final void notifyPropertyChanged(int fieldId) {
        notifyChanged(fieldId);
    }
}
