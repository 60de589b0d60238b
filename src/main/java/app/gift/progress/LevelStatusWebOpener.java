/*
 * Opens the level status page as a full-screen web dialog. The dialog is shown in the gift dialog
 * fragment's child fragment manager, reached through the LevelClickHandler that created this
 * opener.
 */
package app.gift.progress;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.login.WebPageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelStatusWebOpener extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final LevelClickHandler handler;

    @Override
    public Unit invoke(Activity activity) {
        BaseDialogFragment dialog = FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.LEVEL_STATUS);
        FragmentManager childFragmentManager = handler.fragment.getChildFragmentManager();
        // Showing the dialog in the child manager ties its lifetime to the gift dialog, and the
        // tag identifies it for later lookup.
        dialog.show(childFragmentManager, "FSWPDF");
        return Unit.INSTANCE;
    }

    public LevelStatusWebOpener(LevelClickHandler handler) {
        super(1);
        this.handler = handler;
    }
}
