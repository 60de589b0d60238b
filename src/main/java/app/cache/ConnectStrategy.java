/*
 * Chooses how a shared, replayed load connects. REF_COUNT connects on the first subscriber and
 * disconnects when the last one leaves; AUTO_CONNECT connects on the first and then stays
 * connected.
 */
package app.cache;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

public enum ConnectStrategy {

    REF_COUNT {
        @Override
        public <T> Observable<T> createObservable(ConnectableObservable<T> cf) {
            return cf.refCount();
        }
    },
    AUTO_CONNECT {
        @Override
        public <T> Observable<T> createObservable(ConnectableObservable<T> cf) {
            return cf.autoConnect();
        }
    };

    public abstract <T> Observable<T> createObservable(ConnectableObservable<T> cf);
}
