/*
 * One listener class serves two buttons. The constructor's kind picks the action, and receiver
 * must be a SearchActivity, which is checked only by a cast at click time.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.search.SearchActivity;

/**
 * Calls {@link android.app.Activity#finish()} or clears the search text.
 */
public final class FinishOrClearSearchListener implements View.OnClickListener {
    public final Object receiver;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SearchActivity)this.receiver).finish();
                return;
            case 1:
                ((SearchActivity)this.receiver).getBinding().searchInput.setText("");
                return;
            default:
                // Kinds other than 0 and 1 throw NullPointerException on click.
                throw null;
        }
    }

    public FinishOrClearSearchListener(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
