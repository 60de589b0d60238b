/*
 * Ignores the activity it receives and shows a full-screen web page dialog, built for the ranking
 * page type, on the held fragment manager under the tag FSWPDF.
 */
package app.chat.webview;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.login.WebPageType;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowRankingPageAction extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final FragmentManager fragmentManager;

    public ShowRankingPageAction(FragmentManager fragmentManager) {
        super(1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Unit invoke(Activity it) {
        FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.RANKING).show(this.fragmentManager, "FSWPDF");
        return Unit.INSTANCE;
    }
}
