/*
 * Kotlin-style one-argument click callback that ignores the clicked view, hands the dialog
 * fragment to its static onCloseClick and always returns Unit.
 */
package app.follow;

import android.view.View;

import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogCloseClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final BottomFollowRecommendDialogFragment fragment;

    @Override
    public Unit invoke(View it) {
        BottomFollowRecommendDialogFragment.onCloseClick(this.fragment);
        return Unit.INSTANCE;
    }

    public DialogCloseClickAction(BottomFollowRecommendDialogFragment fragment) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.fragment = fragment;
    }
}
