/*
 * Feeds each search-box text into the activity's friend list fetcher and restarts loading when the
 * prefix has changed.
 */
package app.live.audience;

import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryConsumer<T> implements Consumer {
    public final PrivateAudienceSelectActivity activity;
    public SearchQueryConsumer(PrivateAudienceSelectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object item) {
        CharSequence query = (CharSequence) item;
        FriendListFetcher friendListFetcher = this.activity.friendListFetcher;
        // This throws if the activity's fetcher was never assigned.
        if(friendListFetcher == null) {Intrinsics.throwUninitializedPropertyAccessException("friendListFetcher");throw null;}
        String prefix = query.toString();
        // An unchanged prefix, such as a repeated emission of the same text, causes no reload. The
        // prefix is stored before refresh because fetchPage reads it when building the request.
        if (!Intrinsics.areEqual(prefix, friendListFetcher.searchPrefix)) {
            friendListFetcher.searchPrefix = prefix;
            friendListFetcher.cancelPending();
            friendListFetcher.refresh();
        }
        
    }
}
