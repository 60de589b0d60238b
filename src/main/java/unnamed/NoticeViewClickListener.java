package unnamed;

import android.view.View;

import com.obbetra.bora.ui.notice.NoticeView;

/**
 * Kinds 0, 1 and 2 forward to the expand, edit and delete callbacks of the NoticeView. Each
 * callback is read at click time, and a null one makes the click do nothing.
 */
public final class NoticeViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                j2.y.c.a<j2.r> aVar = ((NoticeView) this.owner).onExpandClickListener;
                if (aVar != null) {
                    aVar.invoke();
                }
                return;
            case 1:
                j2.y.c.a<j2.r> aVar2 = ((NoticeView) this.owner).onEditClickListener;
                if (aVar2 != null) {
                    aVar2.invoke();
                }
                return;
            case 2:
                j2.y.c.a<j2.r> aVar3 = ((NoticeView) this.owner).onDeleteClickListener;
                if (aVar3 != null) {
                    aVar3.invoke();
                }
                return;
            default:
                throw null;
        }
    }

    public NoticeViewClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
