/*
 * Wraps a follower with a mutable selected flag. The follower is fixed at construction, while
 * FriendSelectAdapter flips the flag in place when the row's select badge is tapped.
 */
package app.live.audience;

import androidx.annotation.NonNull;

import com.galtedor.bora.api.client.model.FriendInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FollowerSelection {
    @NonNull
    public final FriendInfo follower;
    public boolean selected;
    
    public FollowerSelection(@NonNull FriendInfo friendInfo, boolean selected) {
        if(friendInfo == null) {Intrinsics.throwJavaNpe(); throw null;}
      
        this.follower = friendInfo;
        this.selected = selected;
    }
}
