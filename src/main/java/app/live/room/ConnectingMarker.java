package app.live.room;

import q3.a.d0.f;

/**
 * Marks roulette active only once. When it is already active, both the flag write and e(185) are
 * skipped.
 */
public final class ConnectingMarker<T> implements f {
    public final RoulettePlayCall owner;

    public ConnectingMarker(RoulettePlayCall call) {
        this.owner = call;
    }

    @Override
    public void accept(Object o) {
        q3.a.b0.c disposable = (q3.a.b0.c) o;
        RouletteViewModel roulette = this.owner.roulette;
        if (true != roulette.rouletteActive) {
            w3.a.a.a_2 tree = w3.a.a.c;
            Thread.currentThread();
            roulette.rouletteActive = true;
            roulette.e(185);
        }
    }
}
