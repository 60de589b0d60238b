/*
 * Rx consumer that receives a list of private audience entries and refreshes the fragment's
 * preview row from it through FriendPreviewAdapter.replaceItems.
 */
package app.live.audience;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 목록의 앞 5명만 역순으로 [FriendPreviewAdapter] 에 넘긴다. 갱신하는 동안에만 목록의 레이아웃 고정을 풀고, 갱신 후 다시 고정한다.
 */
public final class PrivateAudienceListUpdater<T> implements Consumer {
    public final StartLiveFragment fragment;
    public final FriendPreviewAdapter adapter;

    public PrivateAudienceListUpdater(
        StartLiveFragment fragment,
        FriendPreviewAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object it) {
        List list = (List) it;
        RecyclerView audienceList = StartLiveFragment.getBinding(this.fragment).privateAudienceList;
        // The layout is unfrozen so the RecyclerView can lay out the replaced items, then frozen
        // again at the end, so it stays fixed until the next list arrives.
        audienceList.setLayoutFrozen(false);
        Collection firstItems = CollectionsKt.take(list, 5);
        List reversedItems;
        // Lists of zero or one item are copied unchanged because reversing them would change
        // nothing; for example, seven entries a to g become e, d, c, b, a.
        if (firstItems.size() <= 1) {
            reversedItems = CollectionsKt.toList(firstItems);
        } else {
            reversedItems = CollectionsKt.toMutableList(firstItems);
            Collections.reverse(reversedItems);
        }
        adapter.replaceItems(reversedItems);
        audienceList = StartLiveFragment.getBinding(this.fragment).privateAudienceList;
        audienceList.setLayoutFrozen(true);
    }

}
