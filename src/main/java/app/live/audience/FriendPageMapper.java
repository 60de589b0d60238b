/*
 * Converts one FriendList response into a paged load result holding the negated last flag, the
 * next cursor and the friends. A final page therefore yields false as the first argument.
 */
package app.live.audience;

import com.galtedor.bora.api.client.model.FriendList;

import app.data.PagedListLoader;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FriendPageMapper<T, R> implements Function {
    public static final FriendPageMapper instance = new FriendPageMapper();
    
    @Override
    public Object apply(Object it) {
        FriendList obj = (FriendList) it;
        if (obj == null) { Intrinsics.throwJavaNpe(); throw null; }
        
        return new PagedListLoader.LoadResult(!obj.getLast(), obj.getCursor(), obj.getFriends());
    }
}
