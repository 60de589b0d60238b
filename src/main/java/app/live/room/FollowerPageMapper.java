/*
 * Converts one follower page from the API into a paged-list load result. It passes the negation of
 * getLast(), the cursor and the follower list, in that order, so the last page yields false as the
 * first argument.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfoList;

import app.data.PagedListLoader.LoadResult;

import io.reactivex.functions.Function;

public final class FollowerPageMapper<T, R> implements Function<FollowerInviteAvailabilityInfoList, LoadResult<String, FollowerInviteAvailabilityInfo>> {
    public static final FollowerPageMapper INSTANCE = new FollowerPageMapper<>();

    @Override
    public LoadResult<String, FollowerInviteAvailabilityInfo> apply(FollowerInviteAvailabilityInfoList it) {
        return new LoadResult<>(!it.getLast(), it.getCursor(), it.getFollowers());
    }
}
