/*
 * Shows a full-screen web dialog for a URL built by the UrlBuilder passed in, added to the
 * fragment's child FragmentManager under "FSWPDF".
 */
package app.profile.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.login.UrlBuilder;
import app.login.WebPageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WebPageDialogInvoker extends Lambda<Unit> implements Function1<Activity, Unit> {
  public final MyPageFragment fragment;
  public final UrlBuilder urlBuilder;

  public WebPageDialogInvoker(MyPageFragment myPageFragment, UrlBuilder urlBuilder) {
    super(1);
    this.fragment = myPageFragment;
    this.urlBuilder = urlBuilder;
  }

  @Override
  public Unit invoke(Activity activity) {
    // The URL is whatever the builder holds when invoke runs, so changes made to the builder
    // before then are included. The title always comes from WebPageType.RANKING, whatever page the
    // builder points to.
    BaseDialogFragment newInstance = FullScreenWebPageDialogFragment.Factory
        .newInstance(this.urlBuilder.toString(), WebPageType.RANKING.titleRes);
    FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
    newInstance.show(childFragmentManager, "FSWPDF");
    return Unit.INSTANCE;
  }
}
