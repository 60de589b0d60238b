/*
 * Kotlin click lambda for the main frame that takes the clicked View and returns Unit. Kind picks
 * the action, and owner must be a MainFrameFragment. Kinds 0 and 1 switch the view model's current
 * tab to the room list or to my page. Kinds 2 and 3 open the start-live or login fragment through
 * the owner's fragment manager.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.main.MainFrameFragment;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import androidx.fragment.app.FragmentManager;

import app.ui.common.MainTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainFrameClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(View obj) {
        switch (this.kind) {
            case 0:
                ((MainFrameFragment) this.owner).getMainFrameViewModel().setCurrentTab(MainTab.ROOM_LIST);
                return Unit.INSTANCE;
            case 1:
                ((MainFrameFragment) this.owner).getMainFrameViewModel().setCurrentTab(MainTab.MY_PAGE);
                return Unit.INSTANCE;
            case 2:
                FragmentManager supportFragmentManager = ((MainFrameFragment) this.owner).getFragmentManager();
                // When getFragmentManager returns null, the click is ignored and nothing is shown.
                if (supportFragmentManager != null) {
                    StartLiveFragment.Companion.show(supportFragmentManager);
                }
                return Unit.INSTANCE;
            case 3:
                FragmentManager supportFragmentManager2 = ((MainFrameFragment) this.owner).getFragmentManager();
                if (supportFragmentManager2 != null) {
                    // The second argument to show is passed as null.
                    LoginFragment.Companion.show(supportFragmentManager2, null);
                }
                return Unit.INSTANCE;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public MainFrameClickHandler(int i, Object obj) {
        // Arity 1 matches Function1: one argument, the clicked View, which no branch reads.
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
