/*
 * Relays clicks to the expand, edit or delete callback of the owning NoticeView, chosen by kind 0,
 * 1 or 2. Each callback is looked up when the click happens, so one set or replaced after the
 * listener was attached is still used. A null callback makes the click do nothing. Any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.notice.NoticeView;

public final class NoticeViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar = ((NoticeView) this.owner).getOnExpandClickListener();
                if (aVar != null) {
                    aVar.invoke();
                }
                return;
            case 1:
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = ((NoticeView) this.owner).getOnEditClickListener();
                if (aVar2 != null) {
                    aVar2.invoke();
                }
                return;
            case 2:
                kotlin.jvm.functions.Function0<kotlin.Unit> aVar3 = ((NoticeView) this.owner).getOnDeleteClickListener();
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
