/*
 * Rx consumer that sets each emitted ResultState as the view model on the activity's binding, so
 * the bound layout shows the latest state.
 */
package app.profile.premium;

import app.data.ResultState;

import com.obbetra.bora.ui.main.mypage.BlockedListActivity;

public final class BlockedListLoadSubscriber<T> implements io.reactivex.functions.Consumer<T> {
    public final BlockedListActivity activity;

    public BlockedListLoadSubscriber(BlockedListActivity blockedListActivity) {
        this.activity = blockedListActivity;
    }

    @Override
    public void accept(Object o) {
        ResultState resultState = (ResultState) o;
        this.activity.getBinding().setViewModel(resultState);
    }
}
