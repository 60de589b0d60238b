package app.live.room;

import android.app.Activity;

import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.login.WebPageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The star badge's fan ranking in a live room (FanRankingClickListener, once the user is logged
 * in): shows the fan ranking page as a full-screen web dialog on the room fragment's child
 * manager. The activity argument is not used.
 */
public final class FanRankingOpener extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final FanRankingClickListener listener;

    public FanRankingOpener(FanRankingClickListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Unit invoke(Activity activity) {
        FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.FAN_RANKING)
                .show(this.listener.fragment.getChildFragmentManager(), "FSWPDF");
        return Unit.INSTANCE;
    }
}
