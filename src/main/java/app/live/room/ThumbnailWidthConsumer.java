/*
 * Sets the layout width of the thumbnail list to each pixel value received.
 */
package app.live.room;

import android.view.ViewGroup;

import app.ui.binding.LiveRoomBinding2;

import io.reactivex.functions.Consumer;

public final class ThumbnailWidthConsumer implements Consumer<Integer> {
    public final LiveRoomBinding2 binding;

    @Override
    public void accept(Integer requiredWidth) {
        ViewGroup thumbnailList = binding.thumbnailList;
        ViewGroup.LayoutParams layoutParams = binding.thumbnailList.getLayoutParams();
        layoutParams.width = requiredWidth.intValue();
        // setLayoutParams is called again, not just the params object changed, because
        // setLayoutParams makes the view request a new layout.
        thumbnailList.setLayoutParams(layoutParams);
    }

    public ThumbnailWidthConsumer(LiveRoomBinding2 binding) {
        this.binding = binding;
    }
}
