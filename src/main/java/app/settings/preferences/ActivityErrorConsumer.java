/*
 * RxJava error consumer that hands each received Throwable to showError on the settings activity
 * it was built with. The cast expects a Throwable, so any other value throws a ClassCastException.
 */
package app.settings.preferences;

import com.obbetra.bora.ui.preferences.OtherSettingsActivity;

public final class ActivityErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final OtherSettingsActivity activity;

    public ActivityErrorConsumer(OtherSettingsActivity otherSettingsActivity) {
        this.activity = otherSettingsActivity;
    }

    @Override
    public final void accept(Object value) {
        Throwable th = (Throwable) value;
        this.activity.showError(th);
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    }
}
