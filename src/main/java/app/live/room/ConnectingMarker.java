/*
 * On subscription, marks the call's roulette view model as active. The flag is set, and the change
 * notification sent, only when it was not already true, so repeated subscriptions send no
 * duplicate notifications.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ConnectingMarker<T> implements Consumer {
    public final RoulettePlayCall owner;

    public ConnectingMarker(RoulettePlayCall call) {
        this.owner = call;
    }

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        RouletteViewModel roulette = this.owner.viewModel;
        if (true != roulette.rouletteActive) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            Thread.currentThread();
            roulette.rouletteActive = true;
            roulette.notifyPropertyChanged(185);
        }
    }
}
