/*
 * Reacts to window inset changes in the live room. When any child fragment is a DialogFragment and
 * the bottom inset is positive, the insets are consumed without touching the room, and lastInsets
 * is left as it was. Otherwise a change in the bottom inset, compared with lastInsets, updates
 * whether the chat input is hidden. The binding then gets the four system window insets as a Rect,
 * and the insets are remembered and consumed.
 */
package app.live.room;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import java.util.Iterator;
import java.util.List;

public final class LiveRoomInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Insets from the last pass outside the dialog case; null before the first such pass, which
     * then counts as a bottom change.
     */
    public WindowInsets lastInsets;
    public final LiveRoomFragment fragment;

    public LiveRoomInsetsListener(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        } else if (windowInsets != null) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            new StringBuilder("LiveRoom windowInsets Changed : from : ").append(this.lastInsets).append(" to : ").append(windowInsets).toString();
            boolean hasBottomInset = windowInsets.getSystemWindowInsetBottom() > 0;
            androidx.fragment.app.FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            boolean hasDialog = false;
            // The scan stops at the first DialogFragment; an empty list leaves hasDialog false.
            if (!fragments.isEmpty()) {
                Iterator<Fragment> it = fragments.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (it.next() instanceof DialogFragment) {
                            hasDialog = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // A dialog owns the keyboard, so the room layout is left alone
            if (hasDialog && hasBottomInset) {
                WindowInsets consumeSystemWindowInsets = windowInsets.consumeSystemWindowInsets();
                return consumeSystemWindowInsets;
            }
            WindowInsets windowInsets2 = this.lastInsets;
            // Only a bottom change recomputes the chat-input flag; left, top or right changes skip
            // it. Example: bottom 0 then 800 sets hiding to whatever getHideChatInput returns, and
            // 800 then 0 always hides it.
            if (windowInsets2 == null || windowInsets2.getSystemWindowInsetBottom() != windowInsets.getSystemWindowInsetBottom()) {
                LiveRoomFragment.liveViewModelOf(this.fragment).setHideChatInput(!(windowInsets.getSystemWindowInsetBottom() > 0) || this.fragment.getLiveRoomApi().getHideChatInput());
            }
            // The Rect is applied on every non-dialog pass, even when the bottom inset did not
            // change.
            LiveRoomFragment.getBinding(this.fragment).setInsets(new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom()));
            this.lastInsets = windowInsets;
            WindowInsets consumeSystemWindowInsets2 = windowInsets.consumeSystemWindowInsets();
            return consumeSystemWindowInsets2;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "insets");
            throw null;
        }
    }
}
