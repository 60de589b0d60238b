/*
 * Handles clicks in ItemStoreWebViewActivity, where target must be that activity. Mode 0 finishes
 * it. Mode 1 opens the inventory screen using an intent built by the Companion.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;

public final class ItemStoreClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ItemStoreClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ItemStoreWebViewActivity itemStoreWebViewActivity;
        int i = this.mode;
        if (i == 0) {
            ((ItemStoreWebViewActivity) this.target).finish();
        } else if (i == 1) {
            itemStoreWebViewActivity = (ItemStoreWebViewActivity) this.target;
            // The activity itself is the context for building the intent, and the new screen
            // starts on top of it without finishing it.
            itemStoreWebViewActivity.startActivity(ItemStoreWebViewActivity.Companion.newInventoryIntent(itemStoreWebViewActivity));
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }
}
