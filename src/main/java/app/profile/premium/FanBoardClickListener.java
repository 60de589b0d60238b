/*
 * Opens the fan board web page for the current user's profile when a view is clicked. onClick
 * reads the profile from the fragment's view model and passes a FanBoardInvoker, holding the
 * profile's hakunaId and this listener, to FormatUtils.runWithActivity. The invoker builds the
 * page URL and shows it as a full-screen web dialog under the fragment's child FragmentManager.
 */
package app.profile.premium;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.login.UrlBuilder;
import app.login.WebPageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FanBoardClickListener implements View.OnClickListener {
  public final MyPageFragment fragment;

  public FanBoardClickListener(MyPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    ProfileResponse profile = fragment.getViewModel().getMyProfile();
    // If the profile is missing, the hakunaId is null or the fragment has no activity, the click
    // ends quietly and nothing is shown.
    if (profile != null) {
      String hakunaId = profile.getHakunaId();
      if (hakunaId != null) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) { FormatUtils.runWithActivity(activity, new FanBoardInvoker(hakunaId, this)); }
      }
    }
  }

  public static final class FanBoardInvoker extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final String hakunaId;
    public final FanBoardClickListener listener;

    @Override
    public Unit invoke(Activity activity) {
      FullScreenWebPageDialogFragment.Factory factory = FullScreenWebPageDialogFragment.Factory;
      UrlBuilder url = WebPageType.FAN_BOARD.urlBuilder();
      // The hakunaId is added as a path segment after the fan board base URL.
      url.addPath(hakunaId);
      BaseDialogFragment dialog = factory.newInstance(url.toString(), WebPageType.FAN_BOARD.titleRes);
      FragmentManager childFragmentManager = listener.fragment.getChildFragmentManager();
      dialog.show(childFragmentManager, "FSWPDF");
      return Unit.INSTANCE;
    }

    public FanBoardInvoker(String hakunaId, FanBoardClickListener listener) {
      // The 1 given to Lambda is its arity, matching the single Activity argument of invoke.
      super(1);
      this.hakunaId = hakunaId;
      this.listener = listener;
    }
  }
}
