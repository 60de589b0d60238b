/*
 * Chooses the text for the list's empty-message view from each ResultState. A load failure gets a
 * failure string; otherwise the wording depends on whether the search box holds a query.
 */
package app.live.audience;

import android.widget.EditText;
import android.widget.TextView;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import app.data.ResultState;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyMessageConsumer<T> implements Consumer {
    public final PrivateAudienceSelectActivity activity;
    public EmptyMessageConsumer(PrivateAudienceSelectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object item) {
        ResultState it = (ResultState) item;
        TextView view = PrivateAudienceSelectActivity.bindingOf(activity).messageView;
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.emptyMessage");
        String message;
        // Failure is checked before the query, so a failed search shows the load-failure text even
        // while text is typed.
        if(it instanceof ResultState.Failure) {
            message = this.activity.getString(R.string.failed_to_load_follower);
        } else {
            EditText searchBar = this.activity.getBinding().inputEdit;
            Intrinsics.checkExpressionValueIsNotNull(searchBar, "binding.searchBar");
            CharSequence query = searchBar.getText();
            // A null or zero-length query means the plain follower list came back empty, while any
            // typed text, for example "ab", means the search found nothing.
            message = (query == null || query.length() == 0)
                    ? this.activity.getString(R.string.follower_list_empty_placeholder)
                    : this.activity.getString(R.string.private_search_no_result);
        }
        
        view.setText(message);
    }
}
