/*
 * Given an activity receiver, opens the ranking web page as a full-screen dialog over the live
 * room fragment. The URL is the toString of the UrlBuilder passed in, and the title resource comes
 * from WebPageType.RANKING.
 */
package app.live.room;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.login.UrlBuilder;
import app.login.WebPageType;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowRankingPageAction extends Lambda implements Function1 {
    public final LiveRoomFragment fragment;
    public final UrlBuilder target;

    public ShowRankingPageAction(LiveRoomFragment liveRoomFragment, UrlBuilder urlBuilder) {
        super(1);
        this.target = urlBuilder;
        this.fragment = liveRoomFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The activity receiver is only checked for null; a null receiver fails the Kotlin check
        // and throws.
        if ((Activity) obj == null) {
            Intrinsics.checkNotNullParameter(obj, "$receiver");
            throw null;
        }
        BaseDialogFragment dialog = FullScreenWebPageDialogFragment.newInstance(this.target.toString(), WebPageType.RANKING.titleRes);
        // The dialog is shown on the fragment's child fragment manager, not on the receiver
        // activity, under the tag FSWPDF.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        dialog.show(childFragmentManager, "FSWPDF");
        return Unit.INSTANCE;
    }
}
