/*
 * Reacts to search box text in the invite fragment. A changed query is stored on the candidate
 * search fetcher and triggers a refresh, and the clear button is shown only while the text is
 * non-empty.
 */
package app.team.rx;

import android.widget.ImageButton;

import com.obbetra.bora.ui.team.TeamInviteFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamSearchQueryConsumer<T> implements Consumer<CharSequence> {

    public final TeamInviteFragment fragment;

    public TeamSearchQueryConsumer(TeamInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence it) {
        TeamInvitationCandidateSearch fetcher = fragment.fetcher;
        // The fetcher is late-initialized; text arriving before it is set throws.
        if (fetcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fetcher");
            throw null;
        }
        String query = it.toString();
        // Repeating the same query does not refetch. Example: "ab" followed by "ab" refreshes
        // once, while "ab" then "abc" refreshes twice.
        if (!Intrinsics.areEqual(fetcher.getSearchQuery(), query)) {
            fetcher.setSearchQuery(query);
            fetcher.refresh();
        }
        ImageButton searchClear = fragment.binding.clearButton;
        Intrinsics.checkExpressionValueIsNotNull(searchClear, "binding.searchClear");
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // The clear button is hidden (GONE) while the query is empty.
        int visibility;
        // The other value, 0, is View.VISIBLE.
        if (it.length() == 0)
            visibility = 8;
        else
            visibility = 0;
        searchClear.setVisibility(visibility);
    }
}
