package app.ui.lifecycle.model;

import androidx.lifecycle.ViewModel;

/**
 * Held by LifecycleActivity in its ViewModelStore, so the store outlives a configuration change
 * together with the activity's retained models.
 */
public class LifecycleViewModel extends ViewModel {
}
