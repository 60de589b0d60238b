/*
 * Serves as a click lambda for StartLiveFragment. Kind 0 forwards to onPrivateRoomClick and kind 1
 * to createRoom; both are static helpers that take the fragment. Each kind throws on a null view,
 * and any other kind throws.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import kotlin.Unit;

public final class StartLiveClickHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit> {
    public final int kind;
    public final Object target;

    public StartLiveClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final Unit invoke(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            if (view != null) {
                // createRoom is called on the fragment class with the target as its argument, so
                // the target must be a StartLiveFragment.
                StartLiveFragment.createRoom((StartLiveFragment) this.target);
                return Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        if (view != null) {
            StartLiveFragment.onPrivateRoomClick((StartLiveFragment) this.target);
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
