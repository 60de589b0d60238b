/*
 * Scroll listener for the team main screen that toggles the tag text view's visibility by the
 * vertical scroll offset.
 */
package app.team.rx;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obbetra.bora.ui.team.TeamMainFragment;

public final class TitleScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TeamMainFragment fragment;

    // Shows the title once the content has been scrolled down.
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TextView titleLayout = this.fragment.binding.tagText;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the view's space in the layout;
        // scrolling back to scrollY 0 hides the text again.
        titleLayout.setVisibility(scrollY > 0 ? 0 : 4);
    }

    public TitleScrollListener(TeamMainFragment fragment) {
        this.fragment = fragment;
    }
}
