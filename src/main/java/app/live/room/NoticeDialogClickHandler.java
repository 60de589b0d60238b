package app.live.room;

import android.view.View;

import com.obbetra.bora.ui.live.NoticeDialogFragment;

/**
 * Click callback that refreshes the notice dialog's owner and closes the dialog.
 */
public final class NoticeDialogClickHandler extends j2.y.d.j implements j2.y.c.l<View, j2.r> {
    public final NoticeDialogFragment fragment;

    public NoticeDialogClickHandler(NoticeDialogFragment noticeDialogFragment) {
        super(1);
        this.fragment = noticeDialogFragment;
    }

    @Override
    public final j2.r invoke(View view) {
        // Any non-null view triggers refreshAndClose. A null view always ends in an exception.
        if (view != null) {
            NoticeDialogFragment.refreshAndClose(this.fragment);
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
