/*
 * Builds a chat message for a dice result from a pair of score result and optional play item. It
 * finds the player's position among the room's hakuna ids, formats the scores into the result
 * text, and wraps it all in a PlayItemMessageInfo with the player-name template label.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.PlayItemInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.data.optional.Optional;
import app.live.event.message.GameResult;
import app.live.event.message.PlayItemMessageInfo;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PlayItemMessageMapper implements Function<Pair, PlayItemMessageInfo> {
    public final LiveRoomFragment fragment;

    public PlayItemMessageMapper(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final PlayItemMessageInfo apply(Pair pair) {
        String str;
        Intrinsics.checkParameterIsNotNull(pair, "<name for destructuring parameter 0>");
        GameResult.ScoreResult scoreResult = (GameResult.ScoreResult) pair.getFirst();
        PlayItemInfo playItemInfo = (PlayItemInfo) ((Optional) pair.getSecond()).value;
        // If there is no play item, or it has no icon URL, the icon is an empty string.
        if (playItemInfo == null || (str = playItemInfo.getSmallIconImageUrl()) == null) {
            str = "";
        }
        // indexOf returns -1 when the player is not in the id list, and that -1 is passed on
        // unchanged.
        int indexOf = LiveRoomFragment.liveViewModelOf(this.fragment).getHakunaIds().indexOf(scoreResult.player.getHakunaId());
        // Scores are joined with ", " and no limit, so [3, 5] becomes "3, 5" before it fills the
        // dice_message_result template.
        String string = this.fragment.requireContext().getString(com.obbetra.bora.R.string.dice_message_result, kotlin.collections.CollectionsKt.joinToString(scoreResult.scores, ", ", "", "", -1, "...", null));
        Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026String(separator = \", \"))");
        return new PlayItemMessageInfo(PlayItemMessageInfo.LabelType.TEMPLATE_WITH_PLAYER_NAME, str, scoreResult.player, scoreResult.participantId, indexOf, string, com.obbetra.bora.R.string.dice_result, true);
    }
}
