/*
 * Turns a list of followers into FollowerSelection rows, in the same order as the input. A
 * follower is marked selected when the adapter's friends list already holds an entry with the same
 * hakunaId. That stored entry is also refreshed when the incoming copy differs from it.
 */
package app.live.audience;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class FriendMergeFunction<T, R> implements Function {
    public final FriendSelectAdapter2 adapter;
    
    @Override
    public Object apply(Object item) {
        List list = (List) item;
        if (list == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        // The capacity equals the input list's size, since each follower yields exactly one row.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator followers = list.iterator();
        
        while (followers.hasNext()) {
            FriendInfo follower = (FriendInfo) followers.next();
            boolean isFollowing = true;
            
            // find the already selected entry with the same id
            IndexedValue match = null;
            // This is a linear scan for each follower, so n followers against m stored friends
            // cost n times m comparisons; only the first id match is used.
            for (Iterator indexedValues = CollectionsKt.withIndex(this.adapter.friends).iterator(); indexedValues.hasNext(); ) {
                IndexedValue candidate = (IndexedValue) indexedValues.next();
                if (Intrinsics.areEqual(((FriendInfo) candidate.getValue()).getHakunaId(), follower.getHakunaId())) {
                    match = candidate;
                    break;
                }
            }
            
            if (match != null) {
                // replace a stale copy in the selected list
                if (!Intrinsics.areEqual((FriendInfo) match.getValue(), follower)) {
                    FriendSelectAdapter2 adapter = this.adapter;
                    int index = match.getIndex();
                    FriendInfo newValue = follower;
                    if (newValue == null) { Intrinsics.throwJavaNpe(); throw null;}
                    
                    adapter.friends.set(index, newValue);
                    adapter.notifyItemChanged(index);
                }
            } else {
                isFollowing = false;
            }
            
            destination.add(new FollowerSelection(follower, isFollowing));
        }
        return destination;
    }
    
    public FriendMergeFunction(PrivateAudienceSelectActivity activity, FriendSelectAdapter2 adapter, Observable stream) {
        this.adapter = adapter;
    }
}
