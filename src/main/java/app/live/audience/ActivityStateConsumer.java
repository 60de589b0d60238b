/*
 * Pushes each ResultState that a stream emits into the activity's search list binding as its list
 * model, so the bound layout always reflects the latest state.
 */
package app.live.audience;

import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import app.data.ResultState;
import app.ui.binding.SearchListBinding;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ActivityStateConsumer<T> implements Consumer {
    public final PrivateAudienceSelectActivity activity;
    public ActivityStateConsumer(PrivateAudienceSelectActivity activity, FriendSelectAdapter2 adapter, Observable subject) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object item) {
        // An item that is not a ResultState fails this cast with a ClassCastException.
        ResultState state = (ResultState) item;
        SearchListBinding binding = PrivateAudienceSelectActivity.bindingOf(activity);
        binding.setListModel(state);
    }
}
