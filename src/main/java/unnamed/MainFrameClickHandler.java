package unnamed;

import android.view.View;

import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.main.MainFrameFragment;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import app.ui.common.MainTab;
import j2.y.d.j_2;

/**
 * Click handler taking the clicked View. Kinds 0 and 1 select the room-list and my-page tabs;
 * kinds 2 and 3 open the start-live and login screens. Every kind returns the same value.
 */
public final class MainFrameClickHandler extends j_2 implements j2.y.c.l<View, j2.r> {
    public final int kind;
    public final Object owner;

    @Override
    public final j2.r invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MainFrameFragment.getViewModel((MainFrameFragment) this.owner).selectTab(MainTab.ROOM_LIST);
                return j2.r.a;
            case 1:
                MainFrameFragment.getViewModel((MainFrameFragment) this.owner).selectTab(MainTab.MY_PAGE);
                return j2.r.a;
            case 2:
                // Without a fragment manager the click does nothing.
                l3.o.d.o supportFragmentManager = ((MainFrameFragment) this.owner).getFragmentManager();
                if (supportFragmentManager != null) {
                    StartLiveFragment.launcher.launch(supportFragmentManager);
                }
                return j2.r.a;
            case 3:
                l3.o.d.o supportFragmentManager2 = ((MainFrameFragment) this.owner).getFragmentManager();
                if (supportFragmentManager2 != null) {
                    LoginFragment.Companion.show(supportFragmentManager2, null);
                }
                return j2.r.a;
            default:
                throw null;
        }
    }

    public MainFrameClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
