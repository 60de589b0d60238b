/*
 * Builds the network call that plays the roulette in a room. If the view model already marks a
 * roulette as active, it throws error code 180002 at once; otherwise it returns the play request
 * run on the IO scheduler. ConnectingMarker runs on subscribe and RouletteResetAction in doFinally
 * to clear the active flag afterwards.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.RoulettePlayRequest;
import com.galtedor.bora.api.client.service.RouletteApi;

import java.util.concurrent.Callable;

import app.api.ApiClient;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

public final class RoulettePlayCall<V> implements Callable {
    public final RouletteViewModel viewModel;
    public final long roomId;
    /**
     * May be null; it is passed unchanged into the play request.
     */
    public final Long itemId;

    public RoulettePlayCall(RouletteViewModel rouletteViewModel, long roomId, Long itemId) {
        this.viewModel = rouletteViewModel;
        this.roomId = roomId;
        this.itemId = itemId;
    }

    @Override
    public Object call() {
        if (this.viewModel.rouletteActive) {
            // The active check runs when call() executes, not when the returned stream is
            // subscribed.
            throw new ErrorCodeException(180002);
        }
        return ApiClient.createApi(RouletteApi.class).playRoulette(this.roomId, new RoulettePlayRequest(this.itemId)).subscribeOn(SchedulerProvider.io()).doOnSubscribe(new ConnectingMarker<>(this)).doFinally(new RouletteResetAction(this));
    }
}
