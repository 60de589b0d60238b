/*
 * Maps one BlockedUserList reply into a PagedListLoader.LoadResult that carries a flag, the cursor
 * and the blocked users.
 */
package app.profile.premium;

import app.data.PagedListLoader;

import com.galtedor.bora.api.client.model.BlockedUserList;

public final class BlockedUsersPageMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BlockedUsersPageMapper INSTANCE = new BlockedUsersPageMapper<>();

    @Override
    public Object apply(Object o) {
        BlockedUserList blockedUserList = (BlockedUserList) o;
        if (blockedUserList != null) {
            // The flag is the negation of getLast. A page with last true yields false, and a page
            // with last false yields true.
            return new PagedListLoader.LoadResult<>(true ^ blockedUserList.getLast(), blockedUserList.getCursor(), blockedUserList.getBlockedUsers());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
