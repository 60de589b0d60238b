/*
 * Runnable posted by GiftListUpdater. It scrolls the gift grid to a computed position, then moves
 * the page indicator's highlight to the matching page and redraws it.
 */
package app.gift.progress;

import com.obbetra.bora.base.widget.recyclerview.indicator.CirclePageIndicator;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

public final class PageIndicatorUpdater implements Runnable {
    public final GiftListUpdater parent;
    public final int position;
    /**
     * This holds the page number passed from GiftListUpdater, which becomes the indicator's
     * current page.
     */
    public final int offset;

    @Override
    public final void run() {
        // 1. Move the RecyclerView to the position
        parent.recyclerView.scrollToPosition(position);

        // 2. Move the CirclePageIndicator's highlight
        CirclePageIndicator indicator = parent.fragment.binding.pageIndicator;
        int page = offset;
        if (indicator.recyclerView == null) {
            // The indicator must already be attached to a RecyclerView; otherwise run throws after
            // the scroll has happened.
            throw new IllegalStateException("RecyclerView has not been bound.");
        }
        indicator.currentPage = page;
        indicator.invalidate();
    }

    public PageIndicatorUpdater(GiftListUpdater parent, int position, int offset) {
        this.parent = parent;
        this.position = position;
        this.offset = offset;
    }
}
