package unnamed;

import android.view.View;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import j2.y.d.j_2;

/**
 * Click handler for StartLiveFragment: kind 0 handles the private-room click, kind 1 creates a
 * room. A null view or any other kind throws.
 */
public final class StartLiveClickHandler extends j_2 implements j2.y.c.l<View, j2.r> {
    public final int kind;
    public final Object target;

    public StartLiveClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    public final j2.r invoke(View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            if (view != null) {
                StartLiveFragment.createRoom((StartLiveFragment) this.target);
                return j2.r.a;
            }
            j2.y.d.i.j("it");
            throw null;
        }
        if (view != null) {
            StartLiveFragment.onPrivateRoomClick((StartLiveFragment) this.target);
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
