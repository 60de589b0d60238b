/*
 * Builds the chat message shown for a roulette result from the result event and an optional play
 * item.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.live.event.message.GameResult;
import app.live.event.message.PlayItemMessageInfo;
import app.data.optional.Optional;

import kotlin.Pair;

import io.reactivex.functions.Function;

public final class RouletteResultMapper implements Function<Pair<? extends GameResult.RouletteResult, ? extends Optional<PlayItemInfo>>, PlayItemMessageInfo> {
    public final LiveRoomFragment fragment;

    @Override
    public PlayItemMessageInfo apply(Pair<? extends GameResult.RouletteResult, ? extends Optional<PlayItemInfo>> pair) {
        GameResult.RouletteResult event = pair.getFirst();
        PlayItemInfo playItem = pair.getSecond().value;
        String smallIconImageUrl;
        // A missing play item or a null small icon URL becomes an empty string, so the message
        // never receives a null icon.
        if (playItem == null || (smallIconImageUrl = playItem.getSmallIconImageUrl()) == null) {
            smallIconImageUrl = "";
        }
        // The player's index comes from the view model's hakunaId list; indexOf gives -1 when the
        // player is not listed. The message uses the roulette_result template with the player's
        // name and the name of the winning option.
        return new PlayItemMessageInfo(PlayItemMessageInfo.LabelType.TEMPLATE_WITH_PLAYER_NAME, smallIconImageUrl, event.player, event.participantId,
                LiveRoomFragment.liveViewModelOf(fragment).getHakunaIds().indexOf(event.player.getHakunaId()), event.winningOption.getName(),
                com.obbetra.bora.R.string.roulette_result, true);
    }

    public RouletteResultMapper(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
