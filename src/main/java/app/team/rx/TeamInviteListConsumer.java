/*
 * Sets the invite screen's placeholder title for each load state, after handing the state to the
 * binding through setSearchQuery.
 */
package app.team.rx;

import android.widget.TextView;

import app.data.ResultState;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamInviteFragment;
import io.reactivex.functions.Consumer;

public final class TeamInviteListConsumer<T> implements Consumer<T> {
    public final TeamInviteFragment fragment;

    @Override
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        this.fragment.binding.setSearchQuery(resultState);
        TextView textView = this.fragment.binding.titleView;
        String string;
        // A Failure always picks the load-failure text, whatever the search query is.
        if (resultState instanceof ResultState.Failure) {
            string = this.fragment.getString(R.string.failed_to_load_follower);
        } else {
            String searchQuery = this.fragment.fetcher.getSearchQuery();
            // A null or empty query picks the follower placeholder; a query such as "ab" with a
            // non-failure state picks the no-search-result string.
            if (searchQuery == null || searchQuery.length() == 0) {
                string = this.fragment.getString(R.string.follower_list_empty_placeholder);
            } else {
                string = this.fragment.getString(R.string.private_search_no_result);
            }
        }
        textView.setText(string);
    }

    public TeamInviteListConsumer(TeamInviteFragment teamInviteFragment) {
        this.fragment = teamInviteFragment;
    }
}
