/*
 * Checks which users two follow-recommendation adapters mark as checked, and that loading a new
 * list resets those choices. Both tests feed users to setRecommendations and read back
 * getCheckedUserIds. One test unchecks an item directly through the adapter's items list before
 * loading again.
 */
package app.follow;

import static org.junit.Assert.assertEquals;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Who gets followed: the sign-up list starts with everyone checked, the bottom dialog with no one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FollowRecommendAdapterTest {

    /**
     * The ids are not in sorted order, so the expected [7, 3, 9] shows that ids come back in list
     * order rather than sorted.
     */
    private static final List<FollowUserRecommendationInfo> USERS = Arrays.asList(
            new FollowUserRecommendationInfo(7L, "a", 120, "http://img/a"),
            new FollowUserRecommendationInfo(3L, "b", 5, "http://img/b"),
            new FollowUserRecommendationInfo(9L, "c", 0, "http://img/c"));

    @Test
    public void signUpListFollowsEveryoneTheBottomDialogNoOne() {
        FollowUserAdapter signUp = new FollowUserAdapter();
        signUp.setRecommendations(USERS);
        assertEquals(Arrays.asList(7L, 3L, 9L), signUp.getCheckedUserIds());

        BottomFollowRecommendAdapter bottom = new BottomFollowRecommendAdapter();
        bottom.setRecommendations(USERS);
        assertEquals(Collections.emptyList(), bottom.getCheckedUserIds());
    }

    @Test
    public void newRecommendationsDiscardEarlierChoices() {
        FollowUserAdapter adapter = new FollowUserAdapter();
        adapter.setRecommendations(USERS);
        ((RecommendedFollowerItem) adapter.items.get(1)).checked = false;
        // Unchecking index 1, id 3, leaves 7 and 9 in their list order.
        assertEquals(Arrays.asList(7L, 9L), adapter.getCheckedUserIds());

        // The sublist holds ids 3 and 9. Id 3 comes back checked, so the earlier unchecking did
        // not carry over to the new list.
        adapter.setRecommendations(USERS.subList(1, 3));
        assertEquals(Arrays.asList(3L, 9L), adapter.getCheckedUserIds());
    }
}
