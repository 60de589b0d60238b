package app.playcenter.dice.state;

import com.galtedor.bora.api.client.service.DiceApi;

public final class DiceViewModelProvider implements r3.a.a {
    public final r3.a.a<DiceApi> diceApi;

    public DiceViewModelProvider(r3.a.a<DiceApi> diceApi) {
        this.diceApi = diceApi;
    }

    /**
     * Each get builds a new DiceViewModel with a DiceApi taken from the injected provider; no
     * instance is kept here.
     */
    @Override
    public Object get() {
        DiceApi api = diceApi.get();
        return new DiceViewModel(api);
    }
}
