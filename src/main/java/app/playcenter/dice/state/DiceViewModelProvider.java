package app.playcenter.dice.state;

import com.galtedor.bora.api.client.service.DiceApi;

/**
 * Injection provider that builds a new DiceViewModel on every call to get, taking a DiceApi from
 * its own provider each time.
 */
public final class DiceViewModelProvider implements javax.inject.Provider<DiceViewModel> {
    public final javax.inject.Provider<DiceApi> diceApi;

    public DiceViewModelProvider(javax.inject.Provider<DiceApi> diceApi) {
        this.diceApi = diceApi;
    }

    @Override
    public DiceViewModel get() {
        DiceApi api = diceApi.get();
        return new DiceViewModel(api);
    }
}
