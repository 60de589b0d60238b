/*
 * Feeds IntegratedRankingResponse objects to RankingResponseMapper.INSTANCE and checks the three
 * GuestItem cards it returns: star, diamond and team, in that order. The first response mixes
 * filled and missing entries, so each card shows which entry it takes. The second response has
 * every part empty and shows that a team card is still produced.
 */
package app.main.roomlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtedor.bora.api.client.model.IntegratedRankingResponse;
import com.galtedor.bora.api.client.model.RankingTeamInfo;
import com.galtedor.bora.api.client.model.RankingTeamResponse;
import com.galtedor.bora.api.client.model.RankingUserInfo;
import com.galtedor.bora.api.client.model.RankingUserResponse;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.ui.slot.GuestItem;

public class RankingResponseMapperTest {

    /**
     * Builds a ranking user whose id and image urls are derived from the name. The amount given
     * here is what a card reports as durationMillis.
     */
    private static RankingUserInfo user(String name, long amount) {
        return new RankingUserInfo("id-" + name, name, "F", "KR", amount, "https://img/" + name, "https://thumb/" + name, 1,
                null, null, null);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void stripHoldsDailyStarDiamondAndTeamCardsWithEmptyCardsForMissingRankings() {
        RankingTeamInfo team = new RankingTeamInfo(7L, "Owls", "https://img/owls", Collections.emptyList(), 120L, 1, null, null);
        // The star card must show amy from the third argument, not the user in the first. The
        // diamond card stays empty although its second argument holds a user.
        IntegratedRankingResponse response = new IntegratedRankingResponse(
                new RankingUserResponse(user("weekly", 9L), null, user("amy", 42L)),
                new RankingUserResponse(null, user("weekly", 9L), null),
                new RankingTeamResponse(null, null, team));

        List<GuestItem> cards = (List<GuestItem>) RankingResponseMapper.INSTANCE.apply(response);

        assertEquals(3, cards.size());
        assertEquals(RankingType.STAR, cards.get(0).type);
        assertEquals("amy", cards.get(0).displayName);
        // The ranking amount 42 is carried into durationMillis unchanged.
        assertEquals(42L, cards.get(0).durationMillis);
        assertTrue(cards.get(0).featured);
        // No daily diamond ranking: an empty card, not the weekly one
        assertEquals(RankingType.DIA, cards.get(1).type);
        assertEquals("", cards.get(1).displayName);
        assertFalse(cards.get(1).featured);
        assertEquals(RankingType.TEAM, cards.get(2).type);
        assertEquals("Owls", cards.get(2).displayName);
        // The team's 120 likewise lands in durationMillis.
        assertEquals(120L, cards.get(2).durationMillis);

        // With every ranking absent, the team card is still built at index 2, just not featured.
        IntegratedRankingResponse noTeam = new IntegratedRankingResponse(new RankingUserResponse(), new RankingUserResponse(),
                new RankingTeamResponse());
        List<GuestItem> empty = (List<GuestItem>) RankingResponseMapper.INSTANCE.apply(noTeam);
        assertEquals(RankingType.TEAM, empty.get(2).type);
        assertFalse(empty.get(2).featured);
    }
}
