/*
 * A click callback for the notice dialog that refreshes and closes the dialog through
 * NoticeDialogFragment.refreshAndClose.
 */
package app.live.room;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.obbetra.bora.ui.live.NoticeDialogFragment;

public final class NoticeDialogClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final NoticeDialogFragment fragment;

    public NoticeDialogClickHandler(NoticeDialogFragment noticeDialogFragment) {
        super(1);
        this.fragment = noticeDialogFragment;
    }

    @Override
    public final Unit invoke(View view) {
        // The view is only checked for null; a null view throws a NullPointerException, and the
        // dialog is left open.
        if (view != null) {
            NoticeDialogFragment.refreshAndClose(this.fragment);
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe();
        throw null;
    }
}
